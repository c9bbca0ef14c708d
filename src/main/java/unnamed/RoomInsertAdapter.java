/*
 * Binds entity fields to an insert statement for one of two tables, chosen by kind. Kind 0 writes
 * a Metric into metrics; any other value writes a SectionItem into my_section. r supplies the SQL
 * and h binds values by 1-based parameter index. For a null nullable field, h calls n with that
 * index instead of k or F.
 */
package unnamed;

import com.google.android.exoplayer2.audio.DtsUtil;

public final class RoomInsertAdapter extends xn7 {
   public final int kind;

   public RoomInsertAdapter(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final void h(c1d statement, Object entity) {
      switch(this.kind) {
         case 0:
            Metric entity2 = (Metric)entity;
            statement.k(1, entity2.id);
            if (entity2.name == null) {
               statement.n(2);
            } else {
               statement.F(2, entity2.name);
            }

            statement.K(entity2.value);
            Long l = DtsUtil.toLong(entity2.time);
            if (l == null) {
               statement.n(4);
            } else {
               statement.k(4, l);
            }

            statement.k(5, entity2.contextId);
            // dimensions is always serialized to a JSON string by PropertiesParser.adapter and
            // bound at index 6, with no null branch.
            String dimensionsJson = PropertiesParser.adapter.toJson(entity2.dimensions);
            statement.F(6, dimensionsJson);
            break;
         default:
            SectionItem entity3 = (SectionItem)entity;
            if (entity3.idSection == null) {
               statement.n(1);
            } else {
               statement.F(1, entity3.idSection);
            }

            if (entity3.nameSection == null) {
               statement.n(2);
            } else {
               statement.F(2, entity3.nameSection);
            }

            if (entity3.url == null) {
               statement.n(3);
            } else {
               statement.F(3, entity3.url);
            }

            if (entity3.position == null) {
               statement.n(4);
            } else {
               // position is unboxed only after the null check, so a null position cannot throw
               // NullPointerException here.
               statement.k(4, entity3.position.intValue());
            }

            statement.k(5, entity3.id);
      }

   }

   @Override
   public final String r() {
      switch(this.kind) {
         case 0:
            // nullif(?, 0) turns a bound id of 0 into SQL NULL. INSERT OR ABORT makes a constraint
            // conflict fail the statement.
            return "INSERT OR ABORT INTO `metrics` (`id`,`name`,`value`,`time`,`contextId`,`dimensions`) VALUES (nullif(?, 0),?,?,?,?,?)";
         default:
            // Here the id is the last parameter, index 5, matching h's default branch. INSERT OR
            // IGNORE skips a conflicting row instead of failing.
            return "INSERT OR IGNORE INTO `my_section` (`id_section`,`nameSection`,`url`,`position`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }
   }
}
