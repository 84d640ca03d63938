package app.games.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with six text slots and no image, unlike the other tip holders. The constructor leaves
 * every field null.
 */
public final class TipViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView descriptionText;
    public TextView dateText;
    public TextView categoryText;
    public TextView authorText;
    public TextView countText;

    public TipViewHolder(View view) {
        super(view);
    }
}
