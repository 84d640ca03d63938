/*
 * RecyclerView holder with slots for six text views and an icon. The constructor only passes the
 * item view up, so every field stays null until it is assigned.
 */
package app.games.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameTipViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView descriptionText;
    public TextView dateText;
    public TextView categoryText;
    public TextView authorText;
    public TextView countText;
    public ImageView iconImage;

    public GameTipViewHolder(View view) {
        super(view);
    }
}
