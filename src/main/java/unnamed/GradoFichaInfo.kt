package unnamed

/**
 * Analytics data of a grade's detail page (GradoFichaPerfilFragment.gradoInfo): the cleaned grade
 * name, the page's section path (the menu's analytics id plus "/ficha-grado", also the GfK
 * impression id) and the analytics tags of the full path.
 */
data class GradoFichaInfo(
    val name: String,
    val id: String,
    val pathSegments: Array<String>
)
