/*
 * Setting holding a boolean in a volatile field. Text is parsed with Boolean.parseBoolean, which
 * returns true only for "true" in any letter case and false for anything else, including null.
 */
package unnamed;

public final class BooleanSetting extends Setting {
    public volatile boolean value;
    public final boolean defaultValue;

    public BooleanSetting(String str, SettingDefinition settingDefinition, boolean defaultValue) {
        super(str, settingDefinition);
        this.defaultValue = defaultValue;
    }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object parseValue(String input) {
      return Boolean.parseBoolean(input);
   }

   @Override
   public final Object castValue(Object value) {
      return (Boolean) value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final void setValue(Object value) {
      // Unboxing a null argument throws NullPointerException.
      this.value = (Boolean) value;
   }
}
