/*
 * Declares a paged lookup that returns one page of news records.
 */
package com.oblabex.dao;

import com.oblabex.entity.News;

import java.util.ArrayList;

public interface NewsDao {
    ArrayList<News> getAllNews(int page);
}
