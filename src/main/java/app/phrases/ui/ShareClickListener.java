/*
 * Shares one favorite's text through an ACTION_SEND text/plain intent, looking the item up by
 * index in MessageAdapter.favorites when it is tapped.
 */
package app.phrases.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class ShareClickListener implements View.OnClickListener {
    public final  MessageAdapter adapter;
    public final  int position;

    public ShareClickListener(MessageAdapter messageAdapter, int pos) {
        adapter = messageAdapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        //Share
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String body = "" + adapter.favorites.get(position).text;
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Needed because MessageAdapter is given the application context, and starting an activity
        // from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException error) {
            Toast.makeText(adapter.context, " Install.. ", Toast.LENGTH_LONG).show();
        }
    }
}
