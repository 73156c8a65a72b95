/*
 * Declares AESCipher as a final class with no members.
 */
package live.dimo.iDimo.common.security;

public final class AESCipher {
}
