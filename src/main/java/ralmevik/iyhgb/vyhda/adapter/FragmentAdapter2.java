package ralmevik.iyhgb.vyhda.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import electronic.photo.album.base.BaseFragment;

/**
 * Hands out stored fragment instances by position.
 */
public class FragmentAdapter2 extends FragmentStateAdapter {
    private ArrayList<BaseFragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * Passes a null host fragment and leaves the list unassigned, so it must be set before use.
     */
    protected FragmentAdapter2() {
        super((Fragment) null);
    }
}
