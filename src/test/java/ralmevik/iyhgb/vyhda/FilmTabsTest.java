/*
 * Robolectric UI tests for the film tabs at indices 1 to 5. Each test opens one tab with storage
 * granted, taps its lists, banners and buttons, and compares what the adapters hold with slices of
 * DataRepository. Lists fill after a tap, so comparisons poll with waitFor instead of asserting
 * once. The opened helper checks that a tap started exactly one screen of the expected class. Its
 * intent is then passed to start, so the new screen's fields can be read.
 */
package ralmevik.iyhgb.vyhda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.PreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import dawdjo.vbuc.bgdawdwa.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ralmevik.iyhgb.vyhda.activity.CalenderActivity;
import ralmevik.iyhgb.vyhda.activity.DbDetailActivity;
import ralmevik.iyhgb.vyhda.activity.SearchActivity;
import ralmevik.iyhgb.vyhda.activity.VideoActivity;
import ralmevik.iyhgb.vyhda.data.DataRepository;
import ralmevik.iyhgb.vyhda.entity.DataModel;
import ralmevik.iyhgb.vyhda.fragment.ArticleFragment;
import ralmevik.iyhgb.vyhda.fragment.ImageFragment;
import ralmevik.iyhgb.vyhda.fragment.NewsFragment;
import ralmevik.iyhgb.vyhda.fragment.TypeFragment;
import ralmevik.iyhgb.vyhda.fragment.VideoFragment;

public class FilmTabsTest extends AppTest {

    /**
     * The fragment must already have a view, so this is only valid once the tab is open; getView()
     * is dereferenced directly.
     */
    private static <V extends android.view.View> V find(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Only works for lists whose adapter is a BaseQuickAdapter; the returned list is compared with
     * equals against repository lists.
     */
    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * The row must be laid out: findViewHolderForAdapterPosition gives null for positions that are
     * not on screen.
     */
    private static TextView title(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
    }

    /**
     * Reads indexes 0 to getRealCount() - 1 through the adapter, so the result holds the banner's
     * real items and can be compared to a repository sublist.
     */
    private static List<Object> bannerData(Banner<?, ?> banner) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < banner.getRealCount(); i++) {
            list.add(banner.getAdapter().getData(i));
        }
        return list;
    }

    /** The one screen the last tap started. */
    private static Intent opened(Class<?> type) {
        idle();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A second queued start fails the test, so a tap that opened two screens is caught here.
        assertNull(nextStarted());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertDetail(Object film) {
        // film must be a DataModel or the cast fails; the detail screen's title must match the
        // film's title.
        assertEquals(((DataModel) film).title, text(start(DbDetailActivity.class, opened(DbDetailActivity.class)), R.id.title));
    }

    /** Waits until every pool thread started since before has ended, so no load leaves one idle. */
    private static void waitForPoolsToEnd(Set<Thread> before) {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .allMatch(t -> before.contains(t) || !t.getName().startsWith("pool-")));
    }

    /**
     * Storage is granted before launch, and the returned page is the fragment at index, cast to
     * type.
     */
    private <T extends Fragment> T open(int index, Class<T> type) {
        grantStorage();
        launch();
        return openTab(index, type);
    }

    @Test
    public void typeTabLoadsEachGenreAndOpensTheFilmDetail() {
        // btnList holds the genre buttons and rv the films of the chosen genre.
        Fragment page = open(1, TypeFragment.class);
        RecyclerView buttons = find(page, R.id.btnList), rv = find(page, R.id.rv);
        List<DataModel> films = null;
        // The genre name is read from each button's own title, so the expected list follows
        // whatever labels the buttons show.
        for (int i = 0; i < 5; i++) {
            clickItem(buttons, i);
            // films keeps the last genre's list after the loop, so the detail check below uses the
            // second film of button 4's genre.
            List<DataModel> genre = films = DataRepository.getModelsByType(title(buttons, i).getText().toString());
            waitFor(() -> data(rv).equals(genre));
            for (int j = 0; j < 5; j++) {
                // Only the tapped button may be selected: for i = 2, buttons 0, 1, 3 and 4 must be
                // unselected.
                assertEquals(i == j, title(buttons, j).isSelected());
            }
        }
        DataModel film = films.get(1);
        clickItem(rv, 1);
        Activity detail = start(DbDetailActivity.class, opened(DbDetailActivity.class));
        // ids and shown are parallel arrays; every field but title and description carries a label
        // prefix.
        int[] ids = {R.id.title, R.id.director, R.id.actors, R.id.rating, R.id.movie_type, R.id.des};
        String[] shown = {film.title, "导演：" + film.directors, "主演：" + film.actors, "评分：" + film.rating,
                "类型：" + film.movieType, film.des};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(detail, ids[i]));
        }
    }

    @Test
    public void videoTabBannerChipsButtonsAndGridOpenOneScreenEach() {
        Fragment page = open(2, VideoFragment.class);
        // subList(5, 10) is end-exclusive, so the banner must hold the five films at indices 5 to
        // 9 of that type.
        assertEquals(DataRepository.getModelsByType("动画").subList(5, 10), bannerData(find(page, R.id.banner)));
        RecyclerView chips = find(page, R.id.checkList), rv = find(page, R.id.rv);
        // Chip i maps to categories[i], and the grid shows that category's first 30 films, so each
        // category needs at least 30 entries or subList throws.
        String[] categories = {"犯罪", "喜剧", "科幻", "爱情", "动作"};
        for (int i = 0; i < 5; i++) {
            clickItem(chips, i);
            List<DataModel> films = DataRepository.getModelsByType(categories[i]).subList(0, 30);
            waitFor(() -> data(rv).equals(films));
        }
        // Each button must start exactly one screen, and each screen is then started to check that
        // it builds.
        click(find(page, R.id.qib1));
        start(VideoActivity.class, opened(VideoActivity.class));
        click(find(page, R.id.qib2));
        start(CalenderActivity.class, opened(CalenderActivity.class));
        // The expected film is read from the grid itself, here the third film of the last chip's
        // category.
        clickItem(rv, 2);
        assertDetail(data(rv).get(2));
    }

    @Test
    public void articleCategorySplitsBannerAndListAndTapsOpenTheDetail() {
        // Snapshot of live threads taken before the tab opens, for waitForPoolsToEnd below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Fragment page = open(3, ArticleFragment.class);
        RecyclerView chips = find(page, R.id.checkList), rv = find(page, R.id.rv);
        Banner<?, ?> banner = find(page, R.id.banner);
        waitFor(() -> count(rv) > 0);
        clickItem(chips, 2);
        // Chip 2's label is the category: its first five films go to the banner and the rest, from
        // index 5, to the list.
        List<DataModel> films = DataRepository.getModelsByType(title(chips, 2).getText().toString());
        waitFor(() -> data(rv).equals(films.subList(5, films.size())));
        assertEquals(films.subList(0, 5), bannerData(banner));
        waitForPoolsToEnd(before);
        clickItem(rv, 0);
        // List row 0 is films.get(5), because the list starts right after the five banner films.
        assertDetail(films.get(5));
        int current = banner.getCurrentItem();
        // Child 0 of the ViewPager2 is its RecyclerView, where current may be a looping copy;
        // getRealPosition maps it back, so a real position of 1 expects films.get(1).
        clickItem((RecyclerView) banner.getViewPager2().getChildAt(0), current);
        assertDetail(films.get(banner.getAdapter().getRealPosition(current)));
    }

    @Test
    public void articleSearchNeedsAKeywordAndListsTheFilmsHoldingIt() {
        Fragment page = open(3, ArticleFragment.class);
        EditText search = find(page, R.id.search);
        // With the field empty, the tap must show a toast and start nothing.
        click(find(page, R.id.qib_search));
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        search.setText("雨");
        click(find(page, R.id.qib_search));
        RecyclerView rv = start(SearchActivity.class, opened(SearchActivity.class)).findViewById(R.id.rv);
        // Expected results are every film whose joined title, description, directors, actors and
        // type contain the keyword, in repository order; at least two must match for the tap on
        // row 1.
        List<DataModel> films = DataRepository.getModels().stream()
                .filter(f -> (f.title + f.des + f.directors + f.actors + f.movieType).contains("雨"))
                .collect(Collectors.toList());
        assertEquals(films, data(rv));
        clickItem(rv, 1);
        assertDetail(films.get(1));
        search.setText("无此片");
        // Enter key-down starts the search; the matching key-up must not start a second one,
        // checked after idle.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent intent = opened(SearchActivity.class);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertNull(nextStarted());
        rv = start(SearchActivity.class, intent).findViewById(R.id.rv);
        // No film holds this keyword, so the results list shows the empty-state text.
        assertNotNull(findText(rv, "暂无内容"));
    }

    @Test
    public void imageTabShowsTheStarImagesAndPreviewsTheTappedOne() {
        RecyclerView rv = find(open(4, ImageFragment.class), R.id.rv);
        // Entries 20 to 149 of that image list are expected, so the list needs at least 150
        // entries.
        List<DataModel> images = DataRepository.getImageList("明星").subList(20, 150);
        waitFor(() -> data(rv).equals(images));
        clickItem(rv, 3);
        // The preview receives the tapped entry's img in the "image" extra.
        assertEquals(images.get(3).img, opened(PreviewActivity.class).getStringExtra("image"));
    }

    @Test
    public void newsTabListsItsEntriesAndOpensTheDetail() {
        RecyclerView rv = find(open(5, NewsFragment.class), R.id.rv);
        // The news tab is expected to show news 55 to 149.
        List<DataModel> news = DataRepository.getNewsList().subList(55, 150);
        waitFor(() -> data(rv).equals(news));
        clickItem(rv, 2);
        assertDetail(news.get(2));
    }
}
