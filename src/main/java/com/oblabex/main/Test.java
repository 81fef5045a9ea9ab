package com.oblabex.main;

import com.oblabex.dao.NewsDao;
import com.oblabex.factory.DaoFactory;

public class Test {
	public static void main(String[] args) {
		NewsDao newsDao = DaoFactory.getNewsDao();
		newsDao.getAllNews(2);
	}
}
