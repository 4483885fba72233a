package app.builders;

/** The shared StringBuilder helpers under the name app/coroutine uses. */
public class StringBuilders extends app.util.HashUtils {
}
