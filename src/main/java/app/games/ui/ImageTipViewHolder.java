/*
 * Holder with the same six text slots and an icon as GameTipViewHolder. Its constructor just hands
 * the view to the superclass, leaving all fields null.
 */
package app.games.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTipViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView descriptionText;
    public TextView dateText;
    public TextView categoryText;
    public TextView authorText;
    public TextView countText;
    public ImageView iconImage;

    public ImageTipViewHolder(View view) {
        super(view);
    }
}
