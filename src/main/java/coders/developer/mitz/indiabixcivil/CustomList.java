/*
 * Builds MyList's rows by reusing the recycled row view when one is passed, otherwise inflating
 * list_single. It then fills that row's text and image for the position.
 */
package coders.developer.mitz.indiabixcivil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter of MyList's ListView: each row shows titles[position] as given and the image
 * imageId[position].
 */
public class CustomList extends ArrayAdapter<String> {

    /**
     * Indexed by row position, so it must hold at least as many entries as titles or getView
     * throws for the later rows.
     */
    private final Integer[] imageId;

    public CustomList(Activity context, String[] titles, Integer[] imageId) {
        super(context, R.layout.list_single, titles);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a row the list recycled, already inflated from list_single, so only
        // its contents need resetting.
        View rowView = view != null ? view
                : LayoutInflater.from(getContext()).inflate(R.layout.list_single, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.txt);
        ImageView imageView = rowView.findViewById(R.id.img);
        txtTitle.setText(getItem(position));
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
