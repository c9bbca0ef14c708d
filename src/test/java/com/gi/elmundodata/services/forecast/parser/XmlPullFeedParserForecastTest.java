package com.gi.elmundodata.services.forecast.parser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own class joins the build with its screens
public class XmlPullFeedParserForecastTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void parsesCityAndTemperaturesOfTheForecastPage() throws Exception {
        File page = folder.newFile("tiempo.html");
        Files.write(page.toPath(), ("<HTML><HEAD><title>x</title></HEAD>\n<BODY>"
                + "<span class=\"localidad\">Madrid</span>\n"
                + "<span class=\"meteo_min\">3</span><span class=\"meteo_max\">14</span>\n"
                + "<span class=\"meteo_min\">5</span><span class=\"meteo_max\">16</span>\n"
                + "</BODY></HTML>").getBytes(StandardCharsets.ISO_8859_1));

        ForecastDataCity city = new XmlPullFeedParserForecast(page.toURI().toString())
                .parse(ApplicationProvider.getApplicationContext());

        assertEquals("Madrid", city.getCityName());
        assertEquals(5, city.getElTiempoDatas().size());
        assertEquals("3º", city.getElTiempoDatas().get(0).getMinima());
        assertEquals("16º", city.getElTiempoDatas().get(1).getMaxima());
    }
}
