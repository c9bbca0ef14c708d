package com.gi.elmundo.main.database.room

import kotlin.reflect.KClass
import unnamed.DatabaseOpenDelegate
import unnamed.MySectionOpenDelegate
import com.gi.elmundo.main.database.room.dao.MySectionDao
import unnamed.SectionDao_Impl
import unnamed.TableInvalidationTracker

@Suppress("ClassName", "UNCHECKED_CAST")
class MySectionDatabase_Impl : MySectionDatabase() {
    /**
     * The DAO is created on first use only; the synchronized lazy gives concurrent first callers
     * the same instance.
     */
    private val _sectionDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SectionDao_Impl(this)
    }

    override fun createOpenDelegate(): DatabaseOpenDelegate {
        return MySectionOpenDelegate(this)
    }

    /**
     * There are no shadow tables or views to map, so changes are tracked only on "MySection".
     */
    override fun createInvalidationTracker(): TableInvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "MySection")
    }

    /**
     * SectionDao is registered with no required type converters.
     */
    public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(MySectionDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations, so both of these return empty collections.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<*>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<*>>()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        val _autoMigrations = ArrayList<Any>()
        return _autoMigrations
    }

    public override fun sectionDao(): MySectionDao = _sectionDao
}
