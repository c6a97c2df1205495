/*
 * A LitePal-persisted record with a long id and string fields for title, time, date, dateLunar,
 * place, timeToday, man and content. It implements Serializable, so an instance can be put into an
 * Intent or Bundle. Nothing here formats, parses or validates the date and time text, so every
 * field holds whatever string was set.
 */
package ralmevik.iyhgb.vyhda.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {
    /**
     * LitePal uses this as the primary key. setId lets code address an existing row, and LitePal
     * assigns it when a new row is saved.
     */
    private long id;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDateLunar() {
        return dateLunar;
    }

    public long getId() {
        return id;
    }

    public String getMan() {
        return man;
    }

    public String getPlace() {
        return place;
    }

    public String getTime() {
        return time;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public String getTitle() {
        return title;
    }

    private String title;
    private String time;
    private String date;
    private String content;
    private String dateLunar;
    private String place;
    private String timeToday;
    private String man;

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateLunar(String dateLunar) {
        this.dateLunar = dateLunar;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeToday(String timeToday) {
        this.timeToday = timeToday;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
