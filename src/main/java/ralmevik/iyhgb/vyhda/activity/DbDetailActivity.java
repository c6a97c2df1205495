/*
 * Receives a film model as a serializable extra from show and fills the poster and the labelled
 * text fields from it.
 */
package ralmevik.iyhgb.vyhda.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dawdjo.vbuc.bgdawdwa.R;

import electronic.photo.album.base.BaseActivity;

import ralmevik.iyhgb.vyhda.entity.DataModel;

/**
 * A film's poster, title, directors, actors, rating, genres and synopsis.
 */
public class DbDetailActivity extends BaseActivity {

    /**
     * The model travels in the intent as a Serializable under "model", the key init reads back.
     */
    public static void show(Context context, DataModel model) {
        context.startActivity(new Intent(context, DbDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_detail;
    }

    @Override
    protected void init() {
        // The cast matches the type show put under this key, so the screen must be started through
        // show.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        initTopBar(model.title);
        // The placeholder stays in the image view until Glide has loaded the poster.
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(model.title);
        ((TextView) findViewById(R.id.director)).setText("导演：" + model.directors);
        ((TextView) findViewById(R.id.actors)).setText("主演：" + model.actors);
        ((TextView) findViewById(R.id.rating)).setText("评分：" + model.rating);
        ((TextView) findViewById(R.id.movie_type)).setText("类型：" + model.movieType);
        ((TextView) findViewById(R.id.des)).setText(model.des);
    }
}
