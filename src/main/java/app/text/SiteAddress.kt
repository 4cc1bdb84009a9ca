@file:JvmName("SiteAddress")

package app.text

/** Raiz do site da conta; a configuração "site_endereco" do app a troca (CloudViewModel). */
@Volatile
var siteRoot = "https://motorix.example"

fun trimmedBaseUrl(vararg chars: Char): String = siteRoot.trimEnd(*chars)
