package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import com.gi.elmundo.main.activities.JuegoActivity
import com.gi.elmundo.main.datatypes.juegos.PubliData
import com.gi.elmundo.main.datatypes.juegos.JuegoData
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType
import com.gi.elmundo.main.utils.GridItemDecoration
import com.gi.elmundo.main.utils.JuegosManager
import com.gi.elmundo.main.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GamesListFragment's load, run on the IO dispatcher: the games of the menu item's url (the
 * summary) are fetched; on success the list (only "full_size" and "two_columns" games) goes into a
 * new GameListAdapter on the main thread, whose rows open the game's play or archive link in
 * JuegoActivity; on failure the error view replaces the list.
 */
class GamesLoadTask(
    private val fragment: GamesListFragment,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        JuegosManager.getJuegos(fragment.menuItem?.summary)
            .onSuccess { juegos ->
                val games = ArrayList<GameItem>()
                juegos.filter { it.type == "full_size" || it.type == "two_columns" }.forEach {
                    games.add(GameItem(it.nombre, it.imagen, it.jugarLink, it.archivoLink, it.backgroundColor, it.type, it.isPremium))
                }
                withContext(Dispatchers.Main) { showGames(games) }
            }
            .onFailure { throwable ->
                withContext(Dispatchers.Main) {
                    Log.e("FragmentJuegosList", "Error al obtener juegos", throwable)
                    fragment.showLoading(false)
                    // After showLoading, which makes the list visible again.
                    fragment.recyclerView?.visibility = View.GONE
                    fragment.errorView?.visibility = View.VISIBLE
                }
            }
    }

    private fun showGames(games: ArrayList<GameItem>) {
        fragment.showLoading(false)
        fragment.errorView?.visibility = View.GONE
        val archive = object : ViewTracker {
            override fun invoke(game: GameItem) {
                // The archive title drops "?" too and keeps the game's name.
                openGame(game, game.archivoLink, JuegoNavigationType.ARCHIVO,
                    Utils.cleanText(game.nombre).replace("?", ""), game.nombre)
            }
        }
        val adapter = GameListAdapter(games, { game: GameItem ->
            openGame(game, game.jugarLink, JuegoNavigationType.JUGAR, Utils.cleanText(game.nombre), null)
        }, archive)
        fragment.adapter = adapter
        val recyclerView = fragment.recyclerView
        recyclerView?.adapter = adapter
        // The spacing decoration is added once.
        if (recyclerView != null && (recyclerView.itemDecorationCount == 0 || recyclerView.getItemDecorationAt(0) !is GridItemDecoration)) {
            recyclerView.addItemDecoration(GridItemDecoration(Utils.dpToPx(fragment.context, 20)))
        }
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * A game without the link opens nothing. The link is passed raw and without its consent
     * query ("x?gdpr-consent=_true" gives "x"); the ads of the game come from the menu item.
     */
    private fun openGame(game: GameItem, link: String?, type: JuegoNavigationType, nameAnalytics: String?, nombre: String?) {
        if (link.isNullOrEmpty()) return
        val menuItem = fragment.menuItem
        val item = JuegoData(game.nombre, nameAnalytics, link, link.replace("?gdpr-consent=_true", ""), type,
            PubliData(menuItem?.key, menuItem?.screen, menuItem?.hint), nombre, game.isPremium)
        val intent = Intent(fragment.context, JuegoActivity::class.java)
        intent.putExtra("arg_juego", item)
        intent.putExtra("arg_menu_item", MenuItemConverter.toMenuItem(menuItem))
        fragment.resultLauncher.launch(intent)
    }
}
