/*
 * Lists the game's supported languages and picks one from a locale string.
 */
package app.game;

public enum Language {
	EN, IT, FR, SP, PTBR, AR, DE, RU, UA, SK;

	public static Language fromLocale(String locale) {
		// Each check is a substring test made in this order, so "pt_BR" yields PTBR and anything
		// unmatched yields EN.
		if (locale.contains("ru")) return RU;
		if (locale.contains("uk")) return UA;
		if (locale.contains("sk")) return SK;
		if (locale.contains("it")) return IT;
		if (locale.contains("fr")) return FR;
		if (locale.contains("es")) return SP;
		if (locale.contains("pt")) return PTBR;
		if (locale.contains("br")) return PTBR;
		if (locale.contains("ar")) return AR;
		if (locale.contains("de")) return DE;
		return EN; // default
	}
}
