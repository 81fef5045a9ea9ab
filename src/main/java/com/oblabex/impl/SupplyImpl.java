/*
 * Reads one page of supply rows through the getAllSupplys procedure and maps each row to a Supply,
 * the same way NewsImpl handles news. An empty list comes back when the call fails or the page is
 * past the end.
 */
package com.oblabex.impl;

import com.oblabex.dao.SupplyDao;
import com.oblabex.entity.Supply;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

public class SupplyImpl extends BaseImpl implements SupplyDao {
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String DETAIL = "detail";
    private static final String IMAGES = "images";
    private static final String CREATE_AT = "createAt";
    private static final String UPDATE_AT = "updateAt";
    private static final String DEAD_LINE = "deadline";
    private static final String VISIT = "visit";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String TOTAL = "total";

    /**
     * The one parameter is the page number, starting at 1.
     */
    private static final String GET_ALL_SUPPLYS = "call getAllSupplys(?)";

    @Override
    public ArrayList<Supply> getAllSupplys(int page) {
        ArrayList<Supply> supplys = new ArrayList<>();
        ResultSet resultSet = getResultSet(GET_ALL_SUPPLYS, page);
        if (resultSet != null) {
            try {
                while (resultSet.next()) {
                    supplys.add(getSupply(resultSet));
                }
            } catch (SQLException e) {
                printException("getAllSupplys", e);
            } finally {
                // Closes the statement too, so no statement outlives the page, even when reading
                // stops on an error.
                close(resultSet, null, null);
            }
        }
        return supplys;
    }

    private Supply getSupply(ResultSet resultSet) {
        Supply supply = new Supply();
        try {
            supply.setId(resultSet.getInt(ID));
            supply.setName(resultSet.getString(NAME));
            supply.setDetail(resultSet.getString(DETAIL));
            // Comma-separated, as in demand; null or empty leaves images unset.
            String images = resultSet.getString(IMAGES);
            if (images != null && !images.equals("")) {
                // split gives a fixed array and Arrays.asList a fixed-size view, so the result is
                // copied into the ArrayList the field needs. For example, a.jpg,b.jpg gives
                // [a.jpg, b.jpg]. split drops trailing empty pieces, so a.jpg, gives [a.jpg] and a
                // lone comma gives an empty list.
                supply.setImages(new ArrayList<>(Arrays.asList(images.split(","))));
            }
            supply.setCreatAt(resultSet.getTimestamp(CREATE_AT));
            supply.setUpdateAt(resultSet.getTimestamp(UPDATE_AT));
            supply.setDeadLine(resultSet.getTimestamp(DEAD_LINE));
            // Supplied by the procedure: the supply inserts in ListDaoTest give only user_id, yet
            // they expect the user's name here.
            supply.setUserName(resultSet.getString(USER_NAME));
            supply.setTotal(resultSet.getInt(TOTAL));
            supply.setVisit(resultSet.getInt(VISIT));
            supply.setUserId(resultSet.getInt(USER_ID));
        } catch (SQLException e) {
            printException("getSupply", e);
        }
        return supply;
    }
}
