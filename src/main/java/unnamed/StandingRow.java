package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista;

/**
 * One team row of the basketball classification (ClassificationBasketballFragment): the data of the
 * named EquipoBaloncestoVista under the names this version's parser (ClassBasketParseTask) writes.
 * The parser sets color/colorEquipo as fields; the named row holder reads them through the getters.
 * The stats "name" the parser passes to setTeamName is the table position (the colour lookups take it
 * as the position, as ClasificacionesMapper does with getPuesto()), so it is kept as puesto.
 */
public class StandingRow extends EquipoBaloncestoVista {
    public int color;
    public int colorEquipo;

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColorEquipo() {
        return colorEquipo;
    }

    @Override
    public void setColorEquipo(int colorEquipo) {
        this.colorEquipo = colorEquipo;
    }

    public void setClubName(String clubName) {
        setNombre(clubName);
    }

    public void setTeamName(String position) {
        setPuesto(position);
    }

    public void setPlayed(String played) {
        setJugados(played);
    }

    public void setWon(String won) {
        setGanados(won);
    }

    public void setLost(String lost) {
        setPerdidos(lost);
    }

    public void setGoalsFor(String goalsFor) {
        setGolesMetidos(goalsFor);
    }

    public void setGoalsAgainst(String goalsAgainst) {
        setGolesEncajados(goalsAgainst);
    }

    public void setGroupName(String groupName) {
        setGrupo(groupName);
    }
}
