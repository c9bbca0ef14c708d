/*
 * Room queries over the my_section table for counting, reading, inserting and deleting rows, and
 * for ordering them by their position column.
 */
package com.gi.elmundo.main.database.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gi.elmundo.main.database.room.entity.MySection

@Dao
interface MySectionDao {
    @Query("SELECT count(*) FROM my_section")
    fun count(): Int

    @Query("UPDATE my_section SET position = :endPosition WHERE id = :id")
    fun setPosition(id:Int, endPosition: Int)

    /**
     * Returns the next free position; on an empty table MAX is NULL, so the result is null.
     */
    @Query("SELECT MAX(position) + 1 FROM my_section")
    fun getLastPosition():Int?

    @Query("SELECT * FROM my_section")
    fun getAll(): List<MySection>

    @Query("SELECT * FROM my_section WHERE id IN (:sectionsIDs)")
    fun loadAllByIds(sectionsIDs:List<Int>): List<MySection>

    @Query("SELECT * FROM my_section WHERE url = :strUrl LIMIT 1")
    fun findByUrl(strUrl:String): MySection?

    @Insert
    fun insert(sections:MySection)

    /**
     * REPLACE overwrites any existing row with the same primary key id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAll(sections:List<MySection>)

    @Delete
    fun delete(section:MySection)

    /**
     * Removes every row whose url matches, whereas findByUrl returns only one row.
     */
    @Query("DELETE FROM my_section WHERE url == :strUrl")
    fun deleteBySectionUrl(strUrl:String)
}
