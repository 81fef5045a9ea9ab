/*
 * Reads one page of news rows through the getAllNews procedure and turns each row into a News.
 * Pages start at 1, and ListDaoTest expects ten rows a page, newest first, with an empty list past
 * the end.
 */
package com.oblabex.impl;

import com.oblabex.dao.NewsDao;
import com.oblabex.entity.News;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class NewsImpl extends BaseImpl implements NewsDao {
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String DETAIL = "detail";
    private static final String CREATE_AT = "createAt";
    private static final String UPDATE_AT = "updateAt";
    private static final String VISIT = "visit";
    private static final String TOTAL = "total";

    private static final String GET_ALL_NEWS = "call getAllNews(?)";

    @Override
    public ArrayList<News> getAllNews(int page) {
        ArrayList<News> newsList = new ArrayList<>();
        // A null here, from a call that gave no result set or failed, leaves the list empty rather
        // than throwing.
        ResultSet resultSet = getResultSet(GET_ALL_NEWS, page);
        if (resultSet != null) {
            try {
                while (resultSet.next()) {
                    newsList.add(getNews(resultSet));
                }
            } catch (SQLException e) {
                printException("getAllNews", e);
            } finally {
                // Closing the result set also closes its statement, through closeOnCompletion in
                // getResultSet. Rows read before an SQLException stay in the list.
                close(resultSet, null, null);
            }
        }
        return newsList;
    }

    private News getNews(ResultSet resultSet) {
        News news = new News();
        // A missing column stops the copying at that column, and the partly filled News is still
        // returned and listed.
        try {
            news.setId(resultSet.getInt(ID));
            news.setTitle(resultSet.getString(TITLE));
            news.setDetail(resultSet.getString(DETAIL));
            news.setCreatAt(resultSet.getTimestamp(CREATE_AT));
            news.setUpdateAt(resultSet.getTimestamp(UPDATE_AT));
            news.setVisit(resultSet.getInt(VISIT));
            news.setTotal(resultSet.getInt(TOTAL));
        } catch (SQLException e) {
            printException("getNews", e);
        }
        return news;
    }
}
