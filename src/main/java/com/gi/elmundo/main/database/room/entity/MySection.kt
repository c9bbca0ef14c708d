/*
 * Room entity for one my_section row, ordered by position.
 */
package com.gi.elmundo.main.database.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity (tableName = "my_section")
data class MySection(@ColumnInfo(name = "id_section") val idSection: String?,
                     @NotNull val nameSection: String?,
                     @NotNull val url: String?,
                     @ColumnInfo()var position: Int?) {
    // When left at 0, Room treats the id as unset and assigns a new one on insert.
    @PrimaryKey(autoGenerate = true) var id: Int = 0
}
