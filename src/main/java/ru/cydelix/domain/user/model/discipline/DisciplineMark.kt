package ru.cydelix.domain.user.model.discipline

enum class DisciplineMark {
    UNSATISFACTORY, // неудовлетворительно
    SATISFACTORY, // удовлетворительно
    GOOD, // хорошо
    EXCELLENT, // отлично
    ABSENTEEISM, // неявка
    REMOVED, // снят
    /**
     * Plus and minus grades come after the plain ones, so ordinal order is not grade order:
     * UNSATISFACTORY_PLUS sorts after EXCELLENT.
     */
    UNSATISFACTORY_PLUS, // неудовлетворительно с +
    SATISFACTORY_MINUS, // удовлетворительно с -
    SATISFACTORY_PLUS, // удовлетворительно с +
    GOOD_MINUS, // хорошо с -
    GOOD_PLUS, // хорошо с +
    EXCELLENT_MINUS, // отлично с -
    EXCELLENT_PLUS, // отлично с +
    NO_CREDIT, // незачет
    CREDITED, // зачтено
    /**
     * A separate 0 to 12 points scale.
     */
    ZERO, // 0
    ONE, // 1
    TWO, // 2
    THREE, // 3
    FOUR, // 4
    FIVE, // 5
    SIX, // 6
    SEVEN, // 7
    EIGHT, // 8
    NINE, // 9
    TEN, // 10
    ELEVEN, // 11
    TWELVE, // 12
    DISCIPLINE_NOT_SELECTED, // дисциплина не выбрана
    NO_MARK, //без оценки (если указано только количество баллов)
}
