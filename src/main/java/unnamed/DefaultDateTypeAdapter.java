/*
 * Converts Date values to and from JSON strings using an ordered list of DateFormat instances.
 * Reading tries each format in list order and falls back to an ISO parser. Writing always uses the
 * first entry, the US-locale default style. Both paths lock the list because DateFormat objects
 * hold mutable state.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 使用多种 {@link DateFormat} 读写 {@link Date Date} 对象的适配器。
 *
 * <p>读取时依次尝试各个格式，全部失败时回退到另一个解析器；写入时使用第一个格式。
 */
public final class DefaultDateTypeAdapter
  extends JsonAdapter2 {

  public static final DateTypeAdapterFactory FACTORY = new DateTypeAdapterFactory();

  public final ArrayList<DateFormat> formats = new ArrayList<>();
  public final Annotations strategy;

  /**
   * Entry order matters, because read tries formats front to back and write uses index 0. On a US
   * default locale with RuntimeVersion.major of 9 or more, the list holds two formats; on any
   * other locale it holds three.
   */
  public DefaultDateTypeAdapter() {
    this.strategy = Annotations.DEFAULT;

    // 英语语言的日期格式优先
    formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));

    // 本地化的日期格式，仅在默认区域不是 Locale.US 时使用
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
    }

    // 版本不低于 9 时加入固定模式的美式日期格式
    if (RuntimeVersion.major >= 9) {
      formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US));
    }
  }

  @Override public final Object read(JsonReader2 in) {
    // 9 表示 null 记号
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }
    ArrayList<DateFormat> formats = this.formats;
    String text = in.nextString();
    Date date;
    // Breaking out of this labelled block on a successful parse skips the ISO fallback.
    parsed: {
      synchronized (formats) {
        for (DateFormat format : formats) {
          // The zone is saved and restored in finally because parsing can change the format's time
          // zone, which would otherwise leak into later reads and writes.
          TimeZone originalTimeZone = format.getTimeZone();
          try {
            date = format.parse(text);
          } catch (ParseException e) {
            continue;
          } finally {
            format.setTimeZone(originalTimeZone);
          }
          break parsed;
        }
      }
      try {
        // 使受检异常 ParseException 的捕获可以编译
        if (false) {
          throw (ParseException) null;
        }
        // Reached only when every listed format fails; a failure here is wrapped with the input
        // text and the reader's path.
        date = IsoDateParser.parse(text, new ParsePosition(0));
      } catch (ParseException e) {
        throw new JsonReadException(ErrorMessages.build((byte) 35, text, in, "' as Date; at path "), e);
      }
    }
    return date;
  }

  /**
   * 返回字符串表示。
   *
   * @return 格式化后的字符串表示
   */
  @Override public final String toString() {
    // The list is never empty, since the constructor always adds the US format first.
    DateFormat defaultFormat = formats.get(0);
    if (defaultFormat instanceof SimpleDateFormat) {
      String pattern = ((SimpleDateFormat) defaultFormat).toPattern();
      return "DefaultDateTypeAdapter" + '(' + pattern + ')';
    } else {
      String className = defaultFormat.getClass().getSimpleName();
      return "DefaultDateTypeAdapter" + '(' + className + ')';
    }
  }

  @Override public final void write(JsonWriter3 out, Object value) {
    Date dateValue = (Date)value;
    if (dateValue == null) {
      out.nullValue();
      return;
    }
    ArrayList<DateFormat> formats = this.formats;
    DateFormat dateFormat = formats.get(0);
    String dateFormatAsString;
    synchronized (formats) {
      dateFormatAsString = dateFormat.format(dateValue);
    }
    out.value(dateFormatAsString);
  }
}
