/*
 * Room database implementation behind the section store. It creates the section DAO lazily and
 * supplies the open delegate. It also builds an invalidation tracker for the "my_section" table,
 * with no shadow or view tables. It declares no type converters for the DAO and has no
 * auto-migrations. handleOpen must run once the connection is open so that the invalidation
 * tracker is initialised on it.
 */
package com.gi.elmundo.main.database.room

import kotlin.reflect.KClass
import androidx.room.InvalidationTracker as TableInvalidationTracker
import androidx.room.RoomOpenDelegate as DatabaseOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import unnamed.MySectionDatabaseCallback as MySectionOpenDelegate
import com.gi.elmundo.main.database.room.dao.MySectionDao
import com.gi.elmundo.main.database.room.dao.MySectionDao_Impl as SectionDao_Impl

@Suppress("ClassName", "UNCHECKED_CAST")
class MySectionDatabase_Impl : MySectionDatabase() {
    /**
     * SYNCHRONIZED lazy creates the DAO once even when several threads ask for it first, and every
     * sectionDao call returns that single instance.
     */
    private val _sectionDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SectionDao_Impl(this)
    }

    override fun createOpenDelegate(): DatabaseOpenDelegate {
        return MySectionOpenDelegate(this)
    }

    override fun createInvalidationTracker(): TableInvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // "my_section" is the only table tracked, so change notifications cover just that table.
        return TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "my_section")
    }

    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // The DAO is registered with an empty converter list, meaning it needs no type converters.
        _typeConvertersMap.put(MySectionDao::class, emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    public override fun sectionDao(): MySectionDao = _sectionDao

    override fun clearAllTables() {
        // The false argument is passed straight to performClear, and only the "my_section" table
        // is named for clearing.
        super.performClear(false, "my_section")
    }

    /**
     * Called by the open delegate once the connection is open.
     */
    fun handleOpen(connection: SQLiteConnection) {
        // Initialises the invalidation tracker on the new connection, which it needs before it can
        // report table changes.
        internalInitInvalidationTracker(connection)
    }
}
