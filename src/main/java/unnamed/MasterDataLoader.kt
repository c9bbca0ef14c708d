/*
 * A suspend block that looks up a master child node by tag and id, using a provider configured
 * from two edition checks on the owner's context. It then switches to the main dispatcher to
 * deliver that node to the owner, together with the extra string.
 */
package unnamed

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MasterDataLoader(
    private val owner: MasterListFragment,
    private val tag: String,
    private val childId: Int,
    private val extra: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val masterId = MasterDataProvider.getInstance(
            1,
            MasterManager.isEditionOptionC(owner.context),
            MasterManager.isEditionOptionD(owner.context)
        )
        val masterParent = masterId.getMasterChildById(tag, childId, false, MasterNode())

        // The loaded node is handed over on the main thread
        withContext(Dispatchers.Main, MasterNodeDelivery(masterParent, extra, owner, null, 0))
    }
}
