@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.collection.ScatterSet
import kotlin.jvm.internal.Ref

/**
 * SlotScanner.kt — Escaneo de slots en bloques de 8
 *
 * Cada bloque de 8 slots es un long con un byte de control por slot,
 * lo que permite saltar con un solo check los bloques sin contenido.
 */
object SlotScanner {

    /**
     * scan — Escaneo de slots con salto rápido de bloques vacíos
     *
     * @receiver Destino al que se emite cada slot no-vacío
     * @param source El conjunto cuyos slots se escanean
     * @param cursor Cursor que se actualiza con el índice actual
     *
     * ALGORITMO:
     *   1. Itera los bloques de 8 slots
     *   2. Si ningún slot del bloque tiene contenido, lo salta
     *   3. Si hay algún slot con contenido, emite los no-vacíos
     *   4. Un bloque parcial (el último) termina el escaneo
     */
    suspend inline fun SequenceScope<Any?>.scan(
        source: ScatterSet<*>,
        cursor: Ref.IntRef
    ) {
        // Los bytes de control se leen una sola vez; los slots se leen en cada emisión
        val groups 												= source.metadata
        // Último bloque de 8
        val lastGroup = 										groups.size - 2
        // Si no hay grupos, nada que hacer
        if (lastGroup < 0) 										return

        // ── BUCLE PRINCIPAL: Iteración en bloques de 8 slots ────────────────
        for (groupNumber in 0..lastGroup) {
            // Because lastGroup is size - 2, the final control word is never read; with 3 words,
            // blocks 0 and 1 are scanned.
            var value = 										groups[groupNumber]

            // ── Bloque sin contenido: cada byte tiene el bit alto (0x80) puesto
            // (-0x7F7F7F7F7F7F7F80L == 0x8080808080808080)
            if ((value.inv() shl 7) and value and -0x7F7F7F7F7F7F7F80L != -0x7F7F7F7F7F7F7F80L) {
                // ── Bloque con al menos un slot con contenido
                val groupBase = 								groupNumber shl 3			// slots por grupo = 8
                // limit is 7 on the last block, where the difference is 0, inv() is -1 and ushr 31
                // gives 1; earlier blocks give inv() >= 0, so 8.
                val limit = 									8 - ((groupNumber - lastGroup).inv() ushr 31)
                var slot = 										0

                // Itera los slots individuales en este bloque
                while (slot < limit) {
                    if ((value and 0xFFL) < 0x80L) {
                        // Este slot tiene contenido válido (no vacío)
                        val index = groupBase + slot
                        // Actualiza el cursor con el índice actual
                        cursor.element = 						index
                        // Procesa el slot contenido
                        yield(source.elements[index])
                    }
                    // Desplaza al siguiente byte de control dentro del bloque
                    value = 									value shr 8
                    slot++
                }
                // Un bloque incompleto solo puede ser el último: termina el escaneo
                if (limit != 8) 								return

            }

            // Si llegamos al último bloque, salimos del bucle
            if (groupNumber == lastGroup) 							return
        }
    }

}
