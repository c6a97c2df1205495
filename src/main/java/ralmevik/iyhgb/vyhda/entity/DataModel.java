/*
 * A row type that LitePal persists and that also feeds a multi-type BaseQuickAdapter list.
 * Serializable lets it go into an Intent or Bundle.
 */
package ralmevik.iyhgb.vyhda.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {

    public String title;
    public String img;
    public String rating;
    public String des;
    public String firstPing;
    public int pos;
    public String duanPing;
    public String movieUrl;
    public String num;
    public String movieContentType;
    public String actors;
    public String directors;
    public String locationName;
    public String content;
    public String core;
    public String movieType;


    /**
     * pos doubles as the view type, so the list adapter picks the item layout from this field.
     */
    @Override
    public int getItemType() {
        return pos;
    }

    /**
     * LitePal treats this field as the row's primary key and fills it when the row is saved.
     */
    public long id;
}
