/*
 * Reads one JSON element from the lexer's next token byte, with branches for 1, 0, 6 and 8 and an
 * error for any other byte.
 */
package unnamed

suspend fun rs.readJsonElement(scope: ol3): kotlinx.serialization.json.b {
    val lexer = c as ibf
    val token = lexer.q()
    if (token == 1.toByte()) return l(true)
    if (token == 0.toByte()) return l(false)

    when (token) {
        6.toByte() -> {
            return k(scope)
        }

        8.toByte() -> {
            return j()
        }

        else -> {
            lexer.l("Can't begin reading element, unexpected token")
        }
    }
}
