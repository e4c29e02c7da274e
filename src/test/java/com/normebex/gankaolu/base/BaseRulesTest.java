/*
 * Checks that MyApplication.onCreate builds the four API base addresses from a system property and
 * keeps them when the property is absent. It also checks that the province asset parses into
 * provinces, each with cities and each city with districts. The property's value is saved when the
 * test instance is made. After each test it is put back and onCreate is run again, so later tests
 * see the bases the runner set.
 */
package com.normebex.gankaolu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.normebex.gankaolu.bean.ProvinceBean;
import com.normebex.gankaolu.http.API;
import com.normebex.gankaolu.server.Store;
import com.normebex.gankaolu.testing.ServerTestRunner;
import com.normebex.gankaolu.testing.TestServer;
import com.normebex.gankaolu.util.GetJsonDataUtil;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The setting that points the app at a server, and the provinces asset the area pickers read. */
@RunWith(ServerTestRunner.class)
public class BaseRulesTest {

    private final String setting = System.getProperty(MyApplication.SERVER);

    @After
    public void restoreSetting() {
        System.setProperty(MyApplication.SERVER, setting);
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void theSettingPointsTheFourBasesAtTheServer() {
        // The address only feeds the derived strings; no request is made to it.
        System.setProperty(MyApplication.SERVER, "http://127.0.0.1:9/");
        RuntimeEnvironment.getApplication().onCreate();

        // Each base is the setting followed by a fixed suffix, so the setting ending in a slash
        // followed by api/ gives the first, the setting alone the second, app-server/ the third
        // and app-server/api/ the fourth.
        assertEquals("http://127.0.0.1:9/api/", API.API_BASE);
        assertEquals("http://127.0.0.1:9/", API.API_BASE0);
        assertEquals("http://127.0.0.1:9/app-server/", API.API_BASE01);
        assertEquals("http://127.0.0.1:9/app-server/api/", API.API_BASE1);
    }

    @Test
    public void withoutTheSettingTheBasesStay() {
        List<String> before = Arrays.asList(API.API_BASE, API.API_BASE0, API.API_BASE01, API.API_BASE1);
        // With the property cleared, onCreate leaves whatever bases were there, so all four must
        // match the list saved beforehand.
        System.clearProperty(MyApplication.SERVER);
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(before, Arrays.asList(API.API_BASE, API.API_BASE0, API.API_BASE01, API.API_BASE1));
    }

    /** Parsed as the four callers do: a JSON array, each element through Gson into a ProvinceBean. */
    @Test
    public void theAssetGivesEveryOpenProvinceWithItsCitiesAndDistricts() throws Exception {
        String json = new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "province.json");
        JSONArray array = new JSONArray(json);
        List<String> names = new ArrayList<>();
        ProvinceBean jiangsu = null;
        for (int i = 0; i < array.length(); i++) {
            ProvinceBean p = new Gson().fromJson(array.optJSONObject(i).toString(), ProvinceBean.class);
            names.add(p.getPickerViewText());
            assertTrue(p.getName(), p.getCityList().size() > 0);
            for (ProvinceBean.CityBean city : p.getCityList()) {
                assertTrue(city.getName(), city.getArea().size() > 0);
            }
            // One province is kept to check a known city by its position: the second city and one
            // of its districts.
            if (p.getName().equals("江苏")) jiangsu = p;
        }
        // The ideal-area picker keeps the asset's provinces that the server names as open.
        for (JsonObject open : TestServer.store().table("provinces")) {
            assertTrue(Store.str(open, "name"), names.contains(Store.str(open, "name")));
        }
        assertEquals("苏州市", jiangsu.getCityList().get(1).getName());
        assertTrue(jiangsu.getCityList().get(1).getArea().contains("昆山市"));

        // An asset that does not exist gives an empty string rather than an exception.
        assertEquals("", new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "none.json"));
    }
}
