package electronic.photo.album.decoration;

import androidx.recyclerview.widget.RecyclerView;

class SectionAdapterObserver extends RecyclerView.AdapterDataObserver {
}
