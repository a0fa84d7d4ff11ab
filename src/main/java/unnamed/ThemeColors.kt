package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.seldadex.fiujobo.R
import com.seldadex.fiujobo.data.model.ConfigResponse

/**
 * Estado global de colores guardado en MutableState, por lo que cuando se
 * actualizan la UI que los lee se recompone automáticamente.
 *
 * Los colores se guardan como Long (formato ARGB, ej: 0xFFDC1967).
 * Los Brush se construyen a partir de esos Longs.
 */
object ThemeColors {

    // ── Color base de la selección ────────────────────────────────────────────
    val selectorState    = mutableStateOf(0xFFFF5722L)  // naranja por defecto
    fun selector(): Long = selectorState.value

    // Variantes del selector con alpha (calculadas desde selectorState)
    fun selector80(): Long = selector() and 0x80FFFFFFL
    fun selector88(): Long = selector() and 0x88FFFFFFL

    // ── Brushes de botones ────────────────────────────────────────────────────
    val btnVivoState     = mutableStateOf(makeBrush(0xFFFF5252L))
    val btnSerieState    = mutableStateOf(makeBrush(0xFF42A5F5L))
    val btnPeliState     = mutableStateOf(makeBrush(0xFF66BB6AL))
    val btnAnimeState    = mutableStateOf(makeBrush(0xFF7E57C2L))
    val btnNovState      = mutableStateOf(makeBrush(0xFFFFA726L))

    // ── Otros colores ─────────────────────────────────────────────────────────
    val loginState  = mutableStateOf(0xFFE65100L)
    fun login(): Long = loginState.value

    val dangerState = mutableStateOf(0xFFD32F2FL)
    fun danger(): Long = dangerState.value

    val errorState  = mutableStateOf(0xFFF44336L)
    fun error(): Color = Color(errorState.value)

    // ── Background del login ──────────────────────────────────────────────────
    val loginBgState = mutableStateOf("")            // URL o "" = usar default
    fun loginBg(): String = loginBgState.value

    /**
     * Returns either the URL String or the drawable resource id, so the consumer must accept both
     * types.
     */
    fun loginBgModel(): Any {
        val url = loginBg()
        return if (url.isNotEmpty()) url else R.drawable.login_background
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Aplica todos los colores de una vez al recibir la respuesta del servidor.
    // ─────────────────────────────────────────────────────────────────────────
    fun setAll(response: ConfigResponse) {
        // A null field keeps the current value, so a partial response changes only what it
        // carries.
        response.selectorColor?.let { selectorState.value = pack(it) }
        response.btnVivo?.let     { btnVivoState.value  = makeBrush(pack(it)) }
        response.btnSerie?.let    { btnSerieState.value = makeBrush(pack(it)) }
        response.btnPelicula?.let { btnPeliState.value  = makeBrush(pack(it)) }
        response.btnAnimados?.let { btnAnimeState.value = makeBrush(pack(it)) }
        response.btnNovelas?.let  { btnNovState.value   = makeBrush(pack(it)) }
        response.loginColor?.let  { loginState.value    = pack(it) }
        response.dangerColor?.let { dangerState.value   = pack(it) }
        response.errorColor?.let  { errorState.value    = pack(it) }
        response.loginBgUrl?.let  { loginBgState.value  = it }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // "#RRGGBB" → Long ARGB  (ej: "#DC1967" → 0xFFDC1967)
    // ─────────────────────────────────────────────────────────────────────────
    private fun pack(hex: String?): Long {
        // Null or any length other than 7 falls back to default orange; the first character is
        // skipped unchecked and non-hex digits make toLong throw. Example: "#DC1967" gives
        // 0xDC1967, ORed to 0xFFDC1967.
        val h = hex?.takeIf { it.length == 7 } ?: return 0xFFFF5722L
        return 0xFF000000L or h.substring(1).toLong(16)
    }

    // Degradado vertical de 2 stops: blanco translúcido → color base con alpha 0x66
    private fun makeBrush(argb: Long): Brush {
        // Example: base 0xFFFF5252 gives a bottom of 0x66FF5252 under a white top at alpha 0x4D.
        val light = Color(0x4DFFFFFFL)
        val dark  = Color(argb and 0x66FFFFFFL)
        return Brush.verticalGradient(listOf(light, dark))
    }
}
