package keyboard.neon.newboard.ime.media.emoticon

import kotlinx.serialization.Serializable

/**
 * 颜文字按键数据
 *
 * @property icon 图标
 * @property meaning 含义
 */
@Serializable
data class EmoticonKeyValue(
    var icon: String = "",
    var meaning: List<String> = listOf(),
)
