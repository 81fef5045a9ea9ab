/*
 * Fetches news through the DAO that DaoFactory returns and prints each item's id and title, one
 * per line, to standard output.
 */
package com.oblabex.main;

import com.oblabex.dao.NewsDao;
import com.oblabex.entity.News;
import com.oblabex.factory.DaoFactory;

public class Test {
	public static void main(String[] args) {
		NewsDao newsDao = DaoFactory.getNewsDao();
		for (News news : newsDao.getAllNews(2)) {
			System.out.println(news.getId() + " " + news.getTitle());
		}
	}
}
