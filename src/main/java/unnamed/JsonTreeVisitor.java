package unnamed;

import java.util.Stack;
import com.google.android.gms.tasks.Tasks;

public final class JsonTreeVisitor extends NodeVisitor {

  public final RangeBuilder writer;

  public JsonTreeVisitor(RangeBuilder writer) {
    this.writer = writer;
  }

  @Override
  public final void writeEntry(NodeType config, Identifier value) {
    final Stack<NodeType> stack = writer.stack;

    writer.startRange();

    // Separate from the previous entry with a comma, then write the key.
    if (writer.fresh) {
      writer.currentRange.append(",");
    }
    writer.currentRange.append(Tasks.encode(config.name))
        .append(":(");

    // Record the node at the current depth.
    if (writer.depth == stack.size()) {
      stack.add(config);
    } else {
      stack.set(writer.depth, config);
    }

    // Process the nested object.
    writer.depth++;
    writer.fresh = false;
    MultiHolder.computeHash(value, writer);
    writer.depth--;

    // Write the closing parenthesis.
    if (writer.currentRange != null) {
      writer.currentRange.append(")");
    }
    writer.fresh = true;
  }
}
