/*
 * Tests adapters, item decorations, models and a fragment adapter apart from the screens that use
 * them. Each adapter is hosted in a bare Activity's RecyclerView with a 3-column
 * GridLayoutManager. bind creates and binds a row directly through the adapter. swatch reads a
 * laid-out row's background colour. assertOffsets passes laid-out rows to a decoration and
 * compares the results with groups of four expected numbers.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.chad.library.adapter.base.*;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseFragment;
import electronic.photo.album.decoration.*;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import ralmevik.iyhgb.vyhda.adapter.*;
import ralmevik.iyhgb.vyhda.data.ColorPalette;
import ralmevik.iyhgb.vyhda.entity.*;
import ralmevik.iyhgb.vyhda.fragment.NewsFragment;

public class UnhostedClassesTest extends AppTest {

    /**
     * Setting the list as content and idling lays out its rows and attaches the adapter, which
     * getRecyclerView and findViewHolderForAdapterPosition need.
     */
    private static RecyclerView host(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        idle();
        return rv;
    }

    /** Binds position on a fresh row, so rows sharing drawable state are read as bound. */
    private static View bind(BaseQuickAdapter<?, BaseViewHolder> adapter, int position) {
        // The adapter is hosted only once; later calls reuse its RecyclerView as the parent for
        // new holders.
        if (adapter.getRecyclerViewOrNull() == null) {
            host(adapter);
        }
        BaseViewHolder holder = adapter.onCreateViewHolder(adapter.getRecyclerView(), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int swatch(ColorAdapter adapter, int position) {
        if (adapter.getRecyclerViewOrNull() == null) {
            host(adapter);
        }
        // Idles so a change from setCheckedPosition is laid out before the row is read.
        idle();
        View row = adapter.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
        // Unchecked swatches are expected to read 0 as their default fill colour.
        return ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
    }

    private static View frame(FrameColorAdapter adapter, int position) {
        return bind(adapter, position).findViewById(R.id.v_item);
    }

    /** Offsets (left, top, right, bottom) of positions from, from + 1, ... */
    private static void assertOffsets(RecyclerView rv, RecyclerView.ItemDecoration decoration, int from, int... ltrb) {
        // ltrb is read in groups of four, and group k is checked against position from + k: with
        // from 1, values 4 to 7 belong to position 2.
        for (int i = 0; i < ltrb.length; i += 4) {
            Rect rect = new Rect();
            decoration.getItemOffsets(rect, rv.findViewHolderForAdapterPosition(from + i / 4).itemView, rv, new RecyclerView.State());
            assertEquals(new Rect(ltrb[i], ltrb[i + 1], ltrb[i + 2], ltrb[i + 3]), rect);
        }
    }

    @Test
    public void colorAdapterFillsOnlyTheCheckedSwatch() {
        ColorAdapter adapter = new ColorAdapter();
        List<Integer> colors = ColorPalette.getColors();
        assertEquals(colors, adapter.getData());
        // Only the checked swatch, position 0 at first, is filled.
        assertEquals((int) colors.get(0), swatch(adapter, 0));
        assertEquals(0, swatch(adapter, 1));
        // Re-checking the current position or passing an index equal to the size returns false; a
        // new valid position returns true and moves the fill.
        assertFalse(adapter.setCheckedPosition(0));
        assertFalse(adapter.setCheckedPosition(colors.size()));
        assertTrue(adapter.setCheckedPosition(2));
        assertEquals(0, swatch(adapter, 0));
        assertEquals((int) colors.get(2), swatch(adapter, 2));
    }

    @Test
    public void checkAndChoiceAdaptersSelectTheCheckedTitle() {
        CheckAdapter check = new CheckAdapter(Arrays.asList("a", "b"));
        ChoiceAdapter choice = new ChoiceAdapter(Arrays.asList("a", "b"));
        assertTrue(check.setCheckedPosition(1));
        assertTrue(bind(check, 1).isSelected());
        assertFalse(bind(check, 0).isSelected());
        // ChoiceAdapter starts with position 0 checked, so only that row is selected and has a
        // background.
        View checked = bind(choice, 0), other = bind(choice, 1);
        assertTrue(checked.isSelected());
        assertNotNull(checked.getBackground());
        assertFalse(other.isSelected());
        assertNull(other.getBackground());
    }

    @Test
    public void frameColorWatermarkAndLogAdaptersBindTheirRows() {
        FrameColorAdapter frames = new FrameColorAdapter(ColorPalette.getColors());
        // Unselected frames are 28 high and 24 wide; the selected frame widens to 28.
        assertEquals(28, frame(frames, 0).getLayoutParams().height);
        frames.setSelectedPosition(2);
        View selected = frame(frames, 2);
        assertEquals(28, selected.getLayoutParams().width);
        assertEquals(0xFFF44336, ((ColorDrawable) selected.getBackground()).getColor());
        assertEquals(24, frame(frames, 0).getLayoutParams().width);

        List<Integer> icons = ColorPalette.getWatermarkIcons();
        WatermarkAdapter watermarks = new WatermarkAdapter();
        assertEquals(icons, watermarks.getData());
        assertEquals((int) icons.get(1), shadowOf(((ImageView) bind(watermarks, 1)).getDrawable()).getCreatedFromResId());

        RecordModel record = new RecordModel();
        record.setTitle("t");
        record.setPlace("p");
        // Only the lunar date gains a prefix in the bound row, as texts shows.
        record.setDateLunar("三月初一");
        record.setTimeToday("d");
        record.setMan("m");
        record.setTime("h");
        record.setContent("c");
        LogAdapter logs = new LogAdapter();
        logs.setList(Arrays.asList(record));
        View row = bind(logs, 0);
        int[] ids = {R.id.title, R.id.place, R.id.dateLunar, R.id.today, R.id.man, R.id.time, R.id.content};
        String[] texts = {"t", "p", "农历 三月初一", "d", "m", "h", "c"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void gridDecorationsOffsetAsTheirCommentsSay() {
        RecyclerView rv = host(new CheckAdapter(Collections.nCopies(9, "a")));
        // With 3 columns and 9 of column spacing, each item gives up 6: column 0 gets 0 left and 6
        // right, column 1 3 and 3, column 2 6 and 0; position 3 starts row two and gets 5 on top.
        assertOffsets(rv, new GridSpaceItemDecoration(3, 5, 9), 0, 0, 0, 6, 0, 3, 0, 3, 0, 6, 0, 0, 0, 0, 5, 6, 0);
        // Here position 0 gets no offset and columns count from position 1, so position 4 starts
        // row two and gets 4 on top.
        assertOffsets(rv, new GridSpacingItemDecoration(3, 9, 4, 1, false), 0, 0, 0, 0, 0, 0, 0, 6, 0, 3, 0, 3, 0, 6, 0, 0, 0, 0, 4, 6, 0);
        // The outer edges also get 9: column 0 has 9 left and 3 right, column 1 6 and 6, column 2
        // 3 and 9; every row gets 9 below, and only the first row gets 4 on top.
        assertOffsets(rv, new GridSpacingItemDecoration(3, 9, 4, 0, true), 0, 9, 4, 3, 9, 6, 4, 6, 9, 3, 4, 9, 9, 9, 0, 3, 9);
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(3, 7);
        // With a 3 by 7 divider, vertical gives position 0 nothing and position 1 a top of 7,
        // horizontal gives position 1 a left of 3, and a null divider gives no offset.
        assertOffsets(rv, new GridItemDecoration(divider, LinearLayout.VERTICAL), 0, 0, 0, 0, 0, 0, 7, 0, 0);
        assertOffsets(rv, new GridItemDecoration(divider, LinearLayout.HORIZONTAL), 1, 3, 0, 0, 0);
        assertOffsets(rv, new GridItemDecoration(null, LinearLayout.VERTICAL), 1, 0, 0, 0, 0);
    }

    @Test
    public void sectionGapDecorationFollowsSectionsAndDataChanges() {
        SectionEntity header = () -> true, item = () -> false;
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter = new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(R.layout.item_check,
                R.layout.item_check, new ArrayList<>(Arrays.asList(header, item, item, item, item, header, item, item))) {
            @Override
            protected void convertHeader(BaseViewHolder helper, SectionEntity entity) {
            }

            @Override
            protected void convert(BaseViewHolder helper, SectionEntity entity) {
            }
        };
        RecyclerView rv = host(adapter);
        // Headers get no offset. Per row, 2 × 12 edge + 2 × 6 gap = 36, or 12 per item: column 0
        // gets 12 left, column 1 6 and 6, column 2 12 right. The first row gets 8 on top, later
        // rows 4, the last row 8 below, so item 4 gets (12, 4, 0, 8).
        GridSectionAverageGapItemDecoration gap = new GridSectionAverageGapItemDecoration(6, 4, 12, 8);
        rv.addItemDecoration(gap);
        idle();
        assertOffsets(rv, gap, 0, 0, 0, 0, 0, 12, 8, 0, 0, 6, 8, 6, 0, 0, 8, 12, 0, 12, 4, 0, 8, 0, 0, 0, 0, 12, 8, 0, 8);
        // After the removal the first section is one row, so position 3 gains 8 below; the same
        // decoration follows the change without being rebuilt.
        adapter.removeAt(4);
        idle();
        assertOffsets(rv, gap, 3, 0, 8, 12, 8, 0, 0, 0, 0, 12, 8, 0, 8, 6, 8, 6, 8);
        adapter.addData(1, item);
        ((GridLayoutManager) rv.getLayoutManager()).setSpanCount(4);
        idle();
        // With 4 spans the row budget is 2 × 12 + 3 × 4 = 36, or 9 per item: column 0 gets 12 left
        // and 9 - 12 = -3 right, column 1 gets 4 - (-3) = 7 left and 2 right.
        assertOffsets(rv, new GridSectionAverageGapItemDecoration(4, 4, 12, 8), 1, 12, 8, -3, 8, 7, 8, 2, 8, 2, 8, 7, 8, -3, 8, 12, 8);
    }

    @Test
    public void fragmentAdapter2HandsOutItsPages() {
        launch();
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(new NewsFragment()));
        // The main activity's first fragment serves as the host for the adapter.
        FragmentAdapter2 adapter = new FragmentAdapter2(main.getSupportFragmentManager().getFragments().get(0), pages) {
        };
        assertEquals(1, adapter.getItemCount());
        // createFragment hands back the same instance held in the list.
        assertSame(pages.get(0), adapter.createFragment(0));
    }

    @Test
    public void channelAndVideoModelsReadTheirSources() {
        assertEquals(Integer.valueOf(11), ChannelIdConfig.getValue());
        // getVideo on this name must give an empty list, not an error.
        assertTrue(VideoModel.getVideo(App.getContext(), "missing.json").isEmpty());
        // arrayJson maps the title, img, duration and url fields by name.
        VideoModel video = VideoModel.arrayJson("[{\"title\":\"a\",\"img\":\"b\",\"duration\":\"c\",\"url\":\"d\"}]").get(0);
        assertEquals("abcd", video.title + video.img + video.duration + video.url);
    }
}
