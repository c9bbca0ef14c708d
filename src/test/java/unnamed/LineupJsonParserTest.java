/*
 * Builds one team's JSON by hand and passes it to LineupJsonParser.parseLineup with arrays of
 * player details and ratings. The first test checks the header fields, the kit colours, stats
 * matched by player id, substitution reasons and the lineup sizes. The second test removes one
 * lineup key and expects null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A football match's lineups (LineupJsonParser, read by the statistics task): a team's four
 * lineups, the players' details matched by id, a substitution's reason, the kit colours; a team
 * without one of the lineups gives none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LineupJsonParserTest {

    private static JSONObject team() throws Exception {
        // The initial lineup holds a player object and a bare string "skip", and the size check
        // expects the string to be dropped. The kit gives only colour1.
        return new JSONObject("{\"formationTeam\":\"4-3-3\",\"manager\":\"Coach\","
                + "\"teamInfo\":{\"id\":\"t1\",\"fullName\":\"Club Full\",\"commonName\":\"Club\"},"
                + "\"teamKit\":{\"colour1\":\"#C00000\"},"
                + "\"inicialLineup\":[{\"id\":\"p1\",\"name\":\"Keeper\",\"formationPlace\":\"1\","
                + "\"changeTo\":{\"id\":\"p2\",\"name\":\"Sub\",\"minute\":\"60\",\"reason\":\"Injury\"}},\"skip\"],"
                + "\"actualLineup\":[{\"id\":\"p2\",\"name\":\"Sub\"}],"
                + "\"substitutesInicialLineup\":[{\"id\":\"p2\",\"name\":\"Sub\",\"changeTo\":{\"reason\":\"Other\"}}],"
                + "\"substitutesActualLineup\":[]}");
    }

    @Test
    public void parsesTheTeamsLineupsWithDetailsSubstitutionsAndKit() throws Exception {
        // Details come in two shapes: p1's id sits under player, and p2's sits at the top level.
        // Both are expected to be matched.
        JSONArray details = new JSONArray("[{\"player\":{\"id\":\"p1\",\"country\":\"ES\"},"
                + "\"statsPlayer\":{\"goals\":2}},{\"id\":\"p2\",\"statsPlayer\":{\"saves\":3}}]");
        JSONArray ratings = new JSONArray("[{\"player\":{\"id\":\"p2\"},\"statsPlayer\":{\"power\":7.5}}]");

        TeamLineup lineup = LineupJsonParser.parseLineup(team(), details, ratings);

        assertEquals("4-3-3", lineup.getFormation());
        assertEquals("Club Full", lineup.getName());
        assertEquals("Coach", lineup.getCoachName());
        assertEquals("#C00000", lineup.getMainColor());
        // Only colour1 is given, yet the second colour equals it, so a missing colour2 is expected
        // to fall back to colour1.
        assertEquals("#C00000", lineup.getSecondColor());
        MatchPlayer keeper = lineup.getInitialLineUp().get(0);
        assertEquals(1, lineup.getInitialLineUp().size());
        assertEquals("1", keeper.getFormationPlace());
        assertEquals("ES", keeper.getNationality());
        // Stats are numbers in the JSON but are compared as strings.
        assertEquals("2", keeper.getMatchPlayerStats().getGoals());
        assertEquals(SubstitutionInfo.Reason.INJURY, keeper.getChangeTo().getReason());
        assertEquals("60", keeper.getChangeTo().getMinute());
        MatchPlayer bench = lineup.getSubstitutesInitialLineup().get(0);
        // A reason of "Other" is expected to map to TACTICAL, while "Injury" above maps to INJURY.
        assertEquals(SubstitutionInfo.Reason.TACTICAL, bench.getChangeTo().getReason());
        assertEquals("3", bench.getMatchPlayerStats().getSaves());
        assertEquals(1, lineup.getActualLineUp().size());
        assertEquals(0, lineup.getSubstitutesActualLineup().size());
    }

    @Test
    public void aTeamWithoutOneOfItsLineupsGivesNone() throws Exception {
        JSONObject team = team();
        team.remove("actualLineup");
        // Details and ratings are null here, and the test expects null back rather than an
        // exception.
        assertNull(LineupJsonParser.parseLineup(team, null, null));
    }
}
