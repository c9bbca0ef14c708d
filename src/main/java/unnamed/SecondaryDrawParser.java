package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The XML draw parser (MiscUtils2.createForType(2)), the counterpart of the JSON LotteryDrawParser,
 * as the named XMLLoteriasParser is of JSONLoteriasParser: findAll reads the ONCE results feed,
 * one LoteriaWinner per "item" element.
 */
public final class SecondaryDrawParser extends MiscUtils2 {

    /**
     * Null for empty or unparseable input. tipo, fecha, numero, serie and importebote are
     * required in every item (a missing one throws NullPointerException); adic is optional.
     */
    @Override
    public final List findAll(String response) {
        List result = null;
        if (TextUtils.isEmpty(response)) {
            return result;
        }
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(new InputSource(new StringReader(response)));
            doc.normalizeDocument();
            result = new ArrayList();
            NodeList items = doc.getElementsByTagName("item");
            for (int s = 0; s < items.getLength(); s++) {
                LoteriaWinner winner = new LoteriaWinner();
                Node node = items.item(s);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element elem = (Element) node;
                    winner.setTipo(elem.getElementsByTagName("tipo").item(0).getTextContent());
                    winner.setFecha(elem.getElementsByTagName("fecha").item(0).getTextContent());
                    winner.setNumero(elem.getElementsByTagName("numero").item(0).getTextContent());
                    winner.setSerie(elem.getElementsByTagName("serie").item(0).getTextContent());
                    winner.setBote(elem.getElementsByTagName("importebote").item(0).getTextContent());
                    if (elem.getElementsByTagName("adic").getLength() > 0) {
                        winner.setAdic(elem.getElementsByTagName("adic").item(0).getTextContent());
                    }
                }
                result.add(winner);
            }
        } catch (IOException | SAXException | ParserConfigurationException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * This parser reads XML only; the JSON form is the other parser's.
     */
    @Override
    public final LoteriaGanador parseFromJson(JSONObject json) {
        return null;
    }
}
