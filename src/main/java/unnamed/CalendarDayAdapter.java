/*
 * Supplies one view per date in a month grid and styles each day label as out of range, selected,
 * normally selectable or disabled, then appends any note for that date. getView and isEnabled
 * share two tests: isInRange, meaning the day is in this adapter's month and within the optional
 * min and max dates, and isAllowed, meaning it is not listed as disabled. When rangeRestricted is
 * set, only days that have a note are enabled and get normal styling. Selection is read from the
 * picker's shared configuration, and the matching selected entry receives the label it was drawn
 * into.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public final class CalendarDayAdapter extends ArrayAdapter {
   public final ArrayList days;
   public final CalendarConfig config;
   public final LayoutInflater inflater;
   public final boolean rangeRestricted;
   public final Calendar today;
   public final int month;
   public final CalendarPagerAdapter picker;

   public CalendarDayAdapter(CalendarPagerAdapter picker, Context context, CalendarConfig config, ArrayList days, int month, boolean rangeRestricted) {
      super(context, config.layoutResId, days);
      this.picker = picker;
      this.config = config;
      this.days = days;
      this.rangeRestricted = rangeRestricted;
      this.inflater = LayoutInflater.from(context);
      // Any negative month becomes 11, Calendar's December; for example, -1 is stored as 11.
      if (month < 0) {
         month = 11;
      }

      this.month = month;
      Calendar today;
      // Today is cut back to midnight by zeroing Calendar fields 11 to 14 (hour of day, minute,
      // second and millisecond), so it holds only the date.
      if ((today = Calendar.getInstance()) != null) {
         today.set(11, 0);
         today.set(12, 0);
         today.set(13, 0);
         today.set(14, 0);
      }

      today.getClass();
      this.today = today;
   }

   public final boolean isAllowed(GregorianCalendar day) {
      CalendarConfig config = this.config;
      boolean allowed = true;
      // Membership uses the collection's contains, so it depends on how the disabled entries
      // compare for equality with this day object.
      if (config.disabledDays.contains(day)) {
         allowed = false;
      }

      return allowed;
   }

   public final boolean isInRange(GregorianCalendar day) {
      CalendarConfig config;
      // Field 2 is Calendar.MONTH. A grid day from a neighbouring month is out of range even when
      // it lies between the bounds. Both bounds are inclusive, and a null bound places no limit.
      if (day.get(2) == this.month && ((config = this.config).minDate == null || !day.before(config.minDate))) {
         config = this.config;
         if (config.maxDate == null || !day.after(config.maxDate)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      CalendarConfig config = this.config;
      View view;
      // A recycled view is reused as it is. Otherwise config.layoutResId is inflated without being
      // attached to the parent.
      if (convertView == null) {
         view = this.inflater.inflate(config.layoutResId, parent, false);
      } else {
         view = convertView;
      }

      view.getClass();
      TextView dayLabel = (TextView)view.findViewById(R.id.dayLabel);
      ImageView dayIcon = (ImageView)view.findViewById(R.id.dayIcon);
      ImageView dayIcon2 = (ImageView)view.findViewById(R.id.dayIcon2);
      ImageView colorDay = (ImageView)view.findViewById(R.id.color_day);
      View divider = view.findViewById(R.id.divider);
      GregorianCalendar day = new GregorianCalendar();
      // Each item is a Date, copied into a GregorianCalendar so that its fields can be read.
      day.setTime((Date)this.getItem(position));
      // Icon handling runs only for layouts that have dayIcon. In that case dayIcon2 and color_day
      // must also exist, and both are hidden (8 is View.GONE).
      if (dayIcon != null) {
         dayIcon2.getClass();
         colorDay.getClass();
         dayIcon2.setVisibility(8);
         colorDay.setVisibility(8);
         config.getClass();
         List icons = config.icons;
         if (!config.showIcons) {
            dayIcon.setVisibility(8);
         } else {
            LiteStream iconStream = LiteStream.of(icons);
            IconDayPredicate matchesDay = new IconDayPredicate(day);
            // Only the first icon that matches this day is used. If an icon matches, all three
            // icon views get alpha 0.12 for a day that is out of range or not allowed, and 1.0
            // otherwise.
            Object icon = iconStream.filter(new PredicateLambda(8, matchesDay)).findFirst().value;
            if (icon != null) {
               ValueChecks.check(icon);
               if (!this.isInRange(day) || !this.isAllowed(day)) {
                  dayIcon.setAlpha(0.12F);
                  dayIcon2.setAlpha(0.12F);
                  colorDay.setAlpha(0.12F);
               } else {
                  dayIcon.setAlpha(1.0F);
                  dayIcon2.setAlpha(1.0F);
                  colorDay.setAlpha(1.0F);
               }
            }
         }
      }

      Map dayNotes = config.dayNotes;
      Context context = config.context;
      Calendar noteDay = null;
      // The note key for this cell is the first key for which LocaleUtils.isSameDay holds with the
      // day. It feeds both the rangeRestricted check and the label text.
      for (Object key : dayNotes.keySet()) {
         if (LocaleUtils.isSameDay((Calendar)key, day)) {
            noteDay = (Calendar)key;
            break;
         }
      }

      // with a restricted range only days that carry a note can be picked
      boolean selectable = !(this.rangeRestricted && noteDay == null);
      dayLabel.getClass();
      divider.getClass();
      CalendarConfig pickerConfig = this.picker.calendar;
      Calendar weekLater = Calendar.getInstance();
      weekLater.setTime(day.getTime());
      // Field 5 is DAY_OF_MONTH. The divider is hidden when the date seven days later falls after
      // the last date in days. For example, if the last date is the 30th, the 23rd keeps its
      // divider (23 + 7 = 30 is not after 30), while the 24th hides it.
      weekLater.add(5, 7);
      Calendar lastDay = Calendar.getInstance();
      lastDay.setTime((Date)Collections3.last(this.days));
      if (weekLater.after(lastDay)) {
         divider.setVisibility(8);
      } else {
         divider.setVisibility(0);
      }

      // Styles are checked in this order: out of range, selected, allowed and selectable, then
      // disabled for everything else. A color of 0 in config means the default from the app's
      // color resource is used. Typeface style 0 is normal and 1 is bold.
      if (!this.isInRange(day)) {
         int disabledColor = config.disabledColor;
         int color = disabledColor == 0 ? context.getColor(R.color.disabledDayColor) : disabledColor;
         dayLabel.setTypeface(Typeface.create(dayLabel.getTypeface(), 0));
         dayLabel.setTextColor(color);
         dayLabel.setBackgroundResource(R.drawable.background_transparent);
      } else if (config.selectionMode != 0 && day.get(2) == this.month && pickerConfig.selectedDays.contains(new SelectedDay(day))) {
         LiteStream selectedStream = LiteStream.of(pickerConfig.selectedDays);
         CalendarLambda matchesDay = new CalendarLambda(2, day);
         Object selected = selectedStream.filter(new FilterLambda(5, matchesDay)).findFirst().value;
         // The matching selected entry gets this label as its labelView.
         if (selected != null) {
            ((SelectedDay)selected).labelView = dayLabel;
         }

         int selectedColor = config.selectedColor;
         int color = selectedColor == 0 ? context.getColor(R.color.daySelectedColor) : selectedColor;
         dayLabel.setTypeface(Typeface.create(dayLabel.getTypeface(), 1));
         dayLabel.setTextColor(color);
         dayLabel.setBackgroundResource(R.drawable.bg_btn_blue);
         Drawable background = dayLabel.getBackground();
         // The tint is applied only if the label has a background. A tintColor of 0 falls back to
         // R.color.defaultColor.
         if (background != null) {
            int tintColor = config.tintColor;
            background.setTint(tintColor == 0 ? context.getColor(R.color.defaultColor) : tintColor);
         }
      } else if (this.isAllowed(day) && selectable) {
         DayStyler.styleDay(day, this.today, dayLabel, config);
      } else {
         int disabledColor = config.disabledColor;
         int color = disabledColor == 0 ? context.getColor(R.color.disabledDayColor) : disabledColor;
         dayLabel.setTypeface(Typeface.create(dayLabel.getTypeface(), 0));
         dayLabel.setTextColor(color);
         dayLabel.setBackgroundResource(R.drawable.background_transparent);
      }

      Map notes = config.dayNotes;
      String suffix;
      // The label is the day of month followed by a suffix. For a day with a note, the suffix is a
      // newline joined with that note. For a day without a note, it is a newline and a space when
      // any notes exist, so every cell has two lines. It is empty when there are no notes at all.
      if (noteDay != null) {
         suffix = Texts.concat("\n", (String)notes.get(noteDay));
      } else if (!notes.isEmpty()) {
         suffix = "\n ";
      } else {
         suffix = "";
      }

      dayLabel.setText(day.get(5) + suffix);
      return view;
   }

   @Override
   public final boolean isEnabled(int position) {
      GregorianCalendar day = new GregorianCalendar();
      day.setTime((Date)this.getItem(position));
      Calendar noteDay = null;
      for (Object key : this.config.dayNotes.keySet()) {
         if (LocaleUtils.isSameDay((Calendar)key, day)) {
            noteDay = (Calendar)key;
            break;
         }
      }

      // Follows the same rules as the disabled branch of getView. A cell is enabled only if it is
      // in range, allowed and, under rangeRestricted, has a note. Being selected does not change
      // the result.
      return this.isInRange(day) && (!this.rangeRestricted || noteDay != null) && this.isAllowed(day);
   }
}
