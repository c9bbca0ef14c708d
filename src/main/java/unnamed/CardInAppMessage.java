/*
 * Immutable card-type in-app message that tags its base with MessageType.CARD. It holds primary
 * and secondary text, actions and buttons, plus a form string. createAction returns the primary
 * action. equals and hashCode accept null for the secondary text, secondary button and both
 * actions. primaryText, primaryButton and form are dereferenced directly, so those three must be
 * non-null for comparing and hashing to work.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class CardInAppMessage
  extends InAppMessageModel
{
  public final TextComponent primaryText;
  public final TextComponent secondaryText;
  public final MessageAction primaryAction;
  public final MessageAction secondaryAction;
  public final String form;
  public final MessageButton primaryButton;
  public final MessageButton secondaryButton;

  public CardInAppMessage(MessageContent metadata, TextComponent primaryText, TextComponent secondaryText, MessageAction primaryAction, MessageAction secondaryAction, String form, MessageButton primaryButton, MessageButton secondaryButton)
  {
    super(metadata, MessageType.CARD);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.form = form;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public final MessageAction createAction()
  {
    return this.primaryAction;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CardInAppMessage)) {
      return false;
    }
    CardInAppMessage message = (CardInAppMessage)other;
    MessageAction otherSecondaryAction = message.secondaryAction;
    MessageAction otherPrimaryAction = message.primaryAction;
    MessageButton otherSecondaryButton = message.secondaryButton;
    TextComponent otherSecondaryText = message.secondaryText;
    // The hash comparison rejects pairs whose hashes differ before any field-by-field check.
    if (hashCode() != message.hashCode()) {
      return false;
    }
    // Two nulls count as equal here; if only one side is null, the check fails.
    if (((this.secondaryText == null) && (otherSecondaryText != null)) || ((this.secondaryText != null) && (!this.secondaryText.equals(otherSecondaryText)))) {
      return false;
    }
    if (((this.secondaryButton == null) && (otherSecondaryButton != null)) || ((this.secondaryButton != null) && (!this.secondaryButton.equals(otherSecondaryButton)))) {
      return false;
    }
    if (((this.primaryAction == null) && (otherPrimaryAction != null)) || ((this.primaryAction != null) && (!this.primaryAction.equals(otherPrimaryAction)))) {
      return false;
    }
    if (((this.secondaryAction == null) && (otherSecondaryAction != null)) || ((this.secondaryAction != null) && (!this.secondaryAction.equals(otherSecondaryAction)))) {
      return false;
    }
    // These three fields have no null check, so a null here throws NullPointerException.
    if (!this.primaryText.equals(message.primaryText)) {
      return false;
    }
    if (!this.primaryButton.equals(message.primaryButton)) {
      return false;
    }
    return this.form.equals(message.form);
  }

  @Override
  public final int hashCode()
  {
    int secondaryTextHash = this.secondaryText != null ? this.secondaryText.hashCode() : 0;
    int secondaryButtonHash = this.secondaryButton != null ? this.secondaryButton.hashCode() : 0;
    // Each action contributes the hash of its value field, not the hash of the action object.
    int primaryActionHash = this.primaryAction != null ? this.primaryAction.value.hashCode() : 0;
    int secondaryActionHash = this.secondaryAction != null ? this.secondaryAction.value.hashCode() : 0;
    int textHash = this.primaryText.hashCode() + secondaryTextHash;
    int formHash = this.form.hashCode() + textHash;
    // The parts are summed, so the hash is order-insensitive. For example, primary text hash 5
    // with secondary hash 3 totals 8, and so do the same two values swapped.
    return this.primaryButton.hashCode() + formHash + secondaryButtonHash + primaryActionHash + secondaryActionHash;
  }
}
