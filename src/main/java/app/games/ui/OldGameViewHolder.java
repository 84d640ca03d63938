/*
 * A RecyclerView holder that only keeps public slots for a finished game's row views; its
 * constructor finds none of them, so whoever creates it assigns each before binding.
 */
package app.games.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views for a finished game; the fields start null until bound.
 */
public final class OldGameViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView descriptionText;
    public TextView dateText;
    public TextView categoryText;
    public TextView authorText;
    public TextView countText;
    public TextView resultText;
    public ImageView statusIcon;
    public View clickTarget;

    public OldGameViewHolder(View view) {
        super(view);
    }
}
