/*
 * Keeps section rows (section id, name, url, position and a numeric key) in the my_section table
 * through Room's statement API. Writes use three adapters built once per instance: an insert that
 * aborts on a clash, one that replaces, and a delete keyed on id. bindMySection feeds both inserts
 * in the same column order, and readMySections maps every SELECT * result back to MySection. Each
 * query method prepares its own statement and closes it in finally, so a failed step still
 * releases it. Positions are plain integers the caller manages: getLastPosition gives one past the
 * highest, and setPosition moves one row.
 */
package com.gi.elmundo.main.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.gi.elmundo.main.database.room.entity.MySection

/**
 * The Room implementation of [MySectionDao] for the `my_section` table of
 * [com.gi.elmundo.main.database.room.MySectionDatabase_Impl]: every call runs blocking on the
 * database's connection pool (reads on a reader, writes in a transaction).
 */
@Suppress("ClassName")
class MySectionDao_Impl(private val __db: RoomDatabase) : MySectionDao {
    private val __insertAdapterOfMySection: EntityInsertAdapter<MySection> =
        object : EntityInsertAdapter<MySection>() {
            // An id of 0 is bound as NULL through nullif, so 0 marks a section with no key yet;
            // any other id is written as given. OR ABORT makes a clash with an existing row throw
            // instead of overwriting it.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `my_section` (`id_section`,`nameSection`,`url`,`position`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

            override fun bind(statement: SQLiteStatement, entity: MySection) {
                bindMySection(statement, entity)
            }
        }

    private val __insertAdapterOfMySection_1: EntityInsertAdapter<MySection> =
        object : EntityInsertAdapter<MySection>() {
            // Same columns and binding as the insert above, but OR REPLACE deletes a row that
            // clashes with the new one before writing it, so saving a section whose id already
            // exists overwrites that row.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `my_section` (`id_section`,`nameSection`,`url`,`position`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

            override fun bind(statement: SQLiteStatement, entity: MySection) {
                bindMySection(statement, entity)
            }
        }

    private val __deleteAdapterOfMySection: EntityDeleteOrUpdateAdapter<MySection> =
        object : EntityDeleteOrUpdateAdapter<MySection>() {
            override fun createQuery(): String = "DELETE FROM `my_section` WHERE `id` = ?"

            // Only the id is bound; every other field of the passed section is ignored, and an id
            // that matches no row deletes nothing.
            override fun bind(statement: SQLiteStatement, entity: MySection) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    override fun insert(sections: MySection) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMySection.insert(_connection, sections)
        }
    }

    override fun saveAll(sections: List<MySection>) {
        // The whole list goes in within one transaction, in list order, so a later item with the
        // same id as an earlier one replaces it; an empty list writes nothing.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMySection_1.insert(_connection, sections)
        }
    }

    override fun delete(section: MySection) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfMySection.handle(_connection, section)
        }
    }

    override fun count(): Int {
        val _sql = "SELECT count(*) FROM my_section"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // count(*) yields one row even on an empty table, so the 0 branch is only a guard.
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    override fun setPosition(id: Int, endPosition: Int) {
        val _sql = "UPDATE my_section SET position = ? WHERE id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // Placeholders are 1-based and follow the SQL text: the new position first, the id
                // second. An id that matches no row changes nothing.
                _stmt.bindLong(1, endPosition.toLong())
                _stmt.bindLong(2, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getLastPosition(): Int? {
        // MAX over an empty table is NULL, and NULL + 1 stays NULL, so an empty table gives null.
        // Positions 0, 1 and 4 give 5, the slot after the highest, not after the count.
        val _sql = "SELECT MAX(position) + 1 FROM my_section"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getAll(): List<MySection> {
        val _sql = "SELECT * FROM my_section"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                readMySections(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override fun loadAllByIds(sectionsIDs: List<Int>): List<MySection> {
        // One placeholder per id, as Room expands a collection parameter.
        val _sql = "SELECT * FROM my_section WHERE id IN (" +
            sectionsIDs.joinToString(",") { "?" } + ")"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // Ids bind to placeholders 1, 2, … in list order: [3, 7] gives IN (?,?) with 3 at
                // 1 and 7 at 2. Rows come back in the table's order, not the list's, and a
                // repeated id still yields its row once.
                var _argIndex = 1
                for (_item in sectionsIDs) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                readMySections(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    override fun findByUrl(strUrl: String): MySection? {
        val _sql = "SELECT * FROM my_section WHERE url = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, strUrl)
                // With no ORDER BY, LIMIT 1 picks an arbitrary row when several share the url; no
                // row gives null.
                readMySections(_stmt).firstOrNull()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun deleteBySectionUrl(strUrl: String) {
        // == is SQLite's equality, the same as =; every row with that url is removed, not just the
        // first.
        val _sql = "DELETE FROM my_section WHERE url == ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, strUrl)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun bindMySection(statement: SQLiteStatement, entity: MySection) {
        // Binding indexes 1 to 5 must match the column list of both insert queries. Nullable
        // fields go in as NULL, and the id is always bound so that nullif can turn 0 into NULL.
        val _idSection = entity.idSection
        if (_idSection == null) statement.bindNull(1) else statement.bindText(1, _idSection)
        val _nameSection = entity.nameSection
        if (_nameSection == null) statement.bindNull(2) else statement.bindText(2, _nameSection)
        val _url = entity.url
        if (_url == null) statement.bindNull(3) else statement.bindText(3, _url)
        val _position = entity.position
        if (_position == null) statement.bindNull(4) else statement.bindLong(4, _position.toLong())
        statement.bindLong(5, entity.id.toLong())
    }

    /**
     * Reads every row of the statement; the key is set after construction, as it is no
     * constructor property of [MySection].
     */
    private fun readMySections(_stmt: SQLiteStatement): List<MySection> {
        // Column indexes are looked up by name once, before stepping, so SELECT * works whatever
        // the table's column order; a missing column throws here rather than mid-read.
        val _columnIndexOfIdSection = getColumnIndexOrThrow(_stmt, "id_section")
        val _columnIndexOfNameSection = getColumnIndexOrThrow(_stmt, "nameSection")
        val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _result = mutableListOf<MySection>()
        // step() moves to the next row and returns false after the last one, so an empty result
        // gives an empty list.
        while (_stmt.step()) {
            val _item = MySection(
                if (_stmt.isNull(_columnIndexOfIdSection)) null else _stmt.getText(_columnIndexOfIdSection),
                if (_stmt.isNull(_columnIndexOfNameSection)) null else _stmt.getText(_columnIndexOfNameSection),
                if (_stmt.isNull(_columnIndexOfUrl)) null else _stmt.getText(_columnIndexOfUrl),
                if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition).toInt()
            )
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
            _result.add(_item)
        }
        return _result
    }
}
