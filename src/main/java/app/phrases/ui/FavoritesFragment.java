/*
 * Builds the favorites screen: it inflates the layout and fills a vertical RecyclerView with a
 * MessageAdapter, which reads the FAVORITE table while it is being constructed.
 */
package app.phrases.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.expression.phrases.R;

import data.FavoriteDbHelper;

public class FavoritesFragment extends Fragment {

    public RecyclerView favoritesRecycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_favorites_fragments, container, false);
        // MessageAdapter receives the application context rather than the activity, which is why
        // its share listener needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        Context context = requireActivity().getApplicationContext();
        new FavoriteDbHelper(context, "favorite", null, 1);
        favoritesRecycler = root.findViewById(R.id.favoriteRecyclers);
        // A LinearLayoutManager stacks one favorite per row.
        favoritesRecycler.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        favoritesRecycler.setAdapter(new MessageAdapter(requireActivity().getApplicationContext()));

        return root;
    }
}
