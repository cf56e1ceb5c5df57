/*
 * Builds one category's message list. The CATEGORY index picks the category name and, through the
 * messages typed array, the string array of that category's texts. Each text becomes a MessageItem
 * tagged with the name and goes to a ShareAdapter. Each onCreate overwrites the static progress
 * views, so afterwards they refer to this activity's bar.
 */
package com.expression.phrases;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.phrases.ui.MessageItem;
import app.phrases.ui.ShareAdapter;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Lists the messages of one category, its place in R.array.names given by the CATEGORY extra.
 * The click listeners read the spinner and the click counts from the statics here.
 */
public class MessageActivity extends FragmentActivity {
    public static final String CATEGORY = "category";
    public static ProgressBar progressBar;
    public static View loadingView;
    /**
     * Static, so the counts carry over between MessageActivity instances; nothing in this class
     * resets them.
     */
    public static int copyClickCount, shareClickCount, whatsAppClickCount, instagramClickCount, messengerClickCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        progressBar = findViewById(R.id.progressBar);
        loadingView = progressBar;

        // A missing extra gives 0, the first category; an index past the end of names throws
        // ArrayIndexOutOfBoundsException on the next line.
        int category = getIntent().getIntExtra(CATEGORY, 0);
        String name = getResources().getStringArray(R.array.names)[category];
        TypedArray messages = getResources().obtainTypedArray(R.array.messages);
        ArrayList<MessageItem> items = new ArrayList<>();
        // getResourceId returns 0 when the entry is not a resource, and getStringArray(0) then
        // throws Resources.NotFoundException, so names and messages must line up entry for entry.
        for (String text : getResources().getStringArray(messages.getResourceId(category, 0))) {
            items.add(new MessageItem(text, name));
        }
        messages.recycle();

        RecyclerView messageRecycler = findViewById(R.id.messageRecycler);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        messageRecycler.setAdapter(new ShareAdapter(this, items, null, adRequest, adRequest, adRequest,
                adRequest, adRequest, null, null, null, null));
    }
}
