/*
 * Returns a new impl object on every call, with no caching. NewsImpl and SupplyImpl hold no
 * instance fields, so two calls give interchangeable objects. The tests take every DAO from here.
 */
package com.oblabex.factory;

import com.oblabex.dao.CompanyUserDao;
import com.oblabex.dao.DemandDao;
import com.oblabex.dao.ExhibitonDao;
import com.oblabex.dao.NewsDao;
import com.oblabex.dao.PersonUserDao;
import com.oblabex.dao.SupplyDao;
import com.oblabex.impl.CompanyImpl;
import com.oblabex.impl.DemandImpl;
import com.oblabex.impl.ExhibitionImpl;
import com.oblabex.impl.NewsImpl;
import com.oblabex.impl.PersonUserImpl;
import com.oblabex.impl.SupplyImpl;

/**
 * Hands out each DAO; all of them share BaseImpl's one connection.
 */
public class DaoFactory {
    public static NewsDao getNewsDao() {
        return new NewsImpl();
    }

    public static SupplyDao getSupplyDao() {
        return new SupplyImpl();
    }

    public static DemandDao getDemandDao() {
        return new DemandImpl();
    }

    /**
     * The method and the interface both keep the spelling Exhibiton, so renaming either one means
     * changing every caller, ListDaoTest included.
     */
    public static ExhibitonDao getExhibitonDao() {
        return new ExhibitionImpl();
    }

    public static PersonUserDao getPersonUserDao() {
        return new PersonUserImpl();
    }

    public static CompanyUserDao getCompanyUserDao() {
        return new CompanyImpl();
    }
}
