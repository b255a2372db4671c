// Stand-in for Vault's answer to an economy call.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	private final boolean success;

	/**
	 * Vault's response also carries amount, balance and error message; here only success.
	 */
	public EconomyResponse(boolean success) { this.success = success; }

	public boolean transactionSuccess() { return success; }
}
