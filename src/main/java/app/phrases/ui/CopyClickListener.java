/*
 * Copies the text of one favorites row to the clipboard and confirms with a long toast; the row is
 * looked up by index in MessageAdapter.favorites at tap time.
 */
package app.phrases.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final  MessageAdapter adapter;
    public final  int position;

    public CopyClickListener(MessageAdapter messageAdapter, int pos) {
        adapter = messageAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        //Copy To Clipboard
        ClipboardManager clipboard = (ClipboardManager)
                adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setText stores plain text directly, without building the ClipData that the ad listeners
        // use.
        clipboard.setText(adapter.favorites.get(position).text);
        Toast.makeText(adapter.context, "تم النسخ ", Toast.LENGTH_LONG).show();
    }
}
