/*
 * Holds one news row as plain fields; NewsImpl fills one object per result row and reads creatAt
 * from the createAt column.
 */
package com.oblabex.entity;

import java.sql.Timestamp;

public class News {
    private int id;
    private String title;
    private String detail;
    /**
     * Page order follows this value, newest first, in both tests that list news.
     */
    private Timestamp creatAt;
    private Timestamp updateAt;
    private int visit;
    /**
     * Not a column of the news row but the table's row count, set on each row: eleven rows give 11
     * everywhere.
     */
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Timestamp getCreatAt() {
        return creatAt;
    }

    public void setCreatAt(Timestamp creatAt) {
        this.creatAt = creatAt;
    }

    public Timestamp getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Timestamp updateAt) {
        this.updateAt = updateAt;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
