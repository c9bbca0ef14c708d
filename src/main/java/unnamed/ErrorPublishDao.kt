/*
 * Runs error-table statements through QueryRunner on the held database: one method flags a batch
 * of error ids as published in a single UPDATE, and the other inserts an error only while a
 * counted limit allows.
 */
package unnamed

import com.welredor.android.common.room.WelredorDb_Impl
import java.util.Date

class ErrorPublishDao(
    @JvmField val db: WelredorDb_Impl
) {
    @JvmField
    val sequencer = Sequencer(1)

    suspend fun markErrorsPublished(errorIds: LongArray): Any? {
        val builder = SqlBuilders.newBuilder("\n        UPDATE errors SET isPublished = 1\n        WHERE id IN (")
        // One placeholder is appended per id, and IdListStatement receives the ids together with
        // the SQL.
        Placeholders.append(builder, errorIds.size)
        val sql = builder
            .append(")")
            .append("\n")
            .append("        ")
            .toString()
        val statement = IdListStatement(1, sql, errorIds)
        return QueryRunner.run(db, false, true, statement)
    }

    companion object {
        // Runs the date statement, then inserts the error only while the counted rows stay below maxErrors.
        @JvmStatic
        suspend fun insertIfBelowLimit(
            dao: ErrorPublishDao,
            error: ErrorEntity,
            currentTime: Date,
            maxErrors: Int
        ): Long? {
            QueryRunner.run(dao.db, false, true, DateStatement(2, currentTime))
            val count = QueryRunner.run(dao.db, true, false, DateCountQuery(7, currentTime))
            // With maxErrors 50 and 50 counted rows this returns null and inserts nothing; the
            // count result must be a Number.
            if ((count as Number).toInt() >= maxErrors) {
                return null
            }
            return QueryRunner.run(dao.db, false, true, ErrorInsertCall(0, dao, error)) as Long?
        }
    }
}
