/*
 * Serves a list of BaseFragment pages to a ViewPager2 through FragmentStateAdapter. For each
 * position it returns the stored instance, and the list size sets the page count.
 */
package ralmevik.iyhgb.vyhda.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import electronic.photo.album.base.BaseFragment;

public class FragmentAdapter2 extends FragmentStateAdapter {
    /**
     * The list is not replaced when null, so it must be non-null before the pager asks for the
     * count.
     */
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
     * The pages live in the host fragment's child fragment manager.
     */
    protected FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }
}
