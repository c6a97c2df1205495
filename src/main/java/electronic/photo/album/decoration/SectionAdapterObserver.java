/*
 * Passes every kind of RecyclerView adapter notification to one callback.
 * GridSectionAverageGapItemDecoration supplies rebuildSections, so its section ranges are
 * recomputed in full on any change.
 */
package electronic.photo.album.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the given rebuild on every change the adapter reports.
 */
class SectionAdapterObserver extends RecyclerView.AdapterDataObserver {
    private final Runnable rebuild;

    SectionAdapterObserver(Runnable rebuild) {
        this.rebuild = rebuild;
    }

    @Override
    public void onChanged() {
        rebuild.run();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Position and count arguments are ignored, because the callback always rebuilds from the
        // whole adapter.
        rebuild.run();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        rebuild.run();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        rebuild.run();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        rebuild.run();
    }
}
